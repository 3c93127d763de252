/*
 * Table-of-contents response: data is the book with its metadata, and data.volumes lists the
 * volumes, each with its chapters. Each chapter carries its price, free and subscribe flags, its
 * volume_id, and last_id and next_id values.
 */
package com.ixneren.reader.model;

import java.util.List;

public class BookDirectoryList extends BaseBean {

    public BookData data;

    /**
     * Extends BookBaseInfo, so book_name and other shared fields come from there rather than from
     * this class.
     */
    public class BookData extends BookBaseInfo {

        public int id;
        public String cover;
        public int author_id;
        public String last_update_chapter_name;
        public String broadcast;
        public String intro;
        public String keyword;
        public String status;
        public String book_status;
        public String auth_level;
        public long auth_level_date;
        public String collecting;
        public int category_1;
        public int category_2;
        public String initial;
        public long created_at;
        public long audited_date;
        public int version;
        public long updated_at;
        public String is_htmled;
        public long last_update_chapter_id;
        public long last_update_chapter_date;
        public String first_issue;
        public String is_inprint;
        public String has_fix_price;
        public String is_update_high_frequency;
        public int apply_audit_time;
        public String vip_auth_level;
        public String contract_code;
        public int comment_week_prime_count;
        public long last_consecutive_date;
        public int consecutive_days;
        public int word_count;
        public int is_subscribe;
        public String is_jingpin;
        public long total_click;
        public int month_click;
        public int week_click;
        public int is_buy_onebook;
        //是否购买年费会员
        public int is_member;
        public int limit_free;
        /**
         * Reuses BookDetail.DataBean.OneBookBean, so this response reads the same is_sale, kb,
         * member_sale and price_extend values as the detail page.
         */
        public BookDetail.DataBean.OneBookBean onebook;

        /**
         * Nothing defaults volumes, so it stays null when not assigned. A volume's own chapters
         * list can also be null.
         */
        public List<Volume> volumes;
    }

    /**
     * code, name, id and chapters, as in the sample; chapters are listed under their volume.
     */
    public class Volume {

        /**
         * code : 0
         * name : 标题
         * id : 111
         * chapters : []
         */

        public int code;
        public String name;
        public int id;

        public List<Chatper> chapters;
    }

    /**
     * The sample shows created_at and updated_at as date-time text, which is why both are Strings
     * here. id, last_id, next_id and offset are longs.
     */
    public class Chatper {
        /**
         * code : 0
         * name : 标题
         * id : 111
         * free : 0
         * line_number : 111
         * price : 111
         * word_count : 111
         * status : 0
         * created_at : 2014-05-26 11:42:09.987
         * updated_at : 2014-05-26 11:42:09.987
         * is_selected : 0
         * volume_id : 1
         */

        public int code;
        public String name;
        public long id;
        public int free;
        public int line_number;
        public int price;
        /**
         * Uses this file's PriceExtend, not the one in BookDetail.
         */
        public PriceExtend price_extend;
        /*
        vip	付费章节
         */
        public String vip;
        public int word_count;
        public int status;
        public String created_at;
        public String updated_at;
        public int is_selected;
        /**
         * volume_id is an int, as Volume.id is, so a chapter can be matched back to its volume by
         * value.
         */
        public int volume_id;
        public int subscribe;//是否订阅


        /**
         * last_id and next_id are longs like id; offset is also a long.
         */
        public long last_id;
        public long next_id;
        public long offset;
    }

    /**
     * Same type and month-price fields as BookDetail's PriceExtend, but with ori_price and
     * cur_price where that class has sale.
     */
    public class PriceExtend {
        /*
        飞拼团信息
        ori_price--原价
        cur_price--当前价格
        type--是否飞拼团--1是 0否
        */
        public int ori_price;
        public int cur_price;
        public int type;
        public int new_month_price;//会员包月价格
        public int old_month_price;//普通包月价格
    }
}
