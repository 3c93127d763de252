/*
 * Author page response: the author's profile, a list of that author's books, and a benefit record
 * whose type is BookDetail.BenefitBean.
 */
package com.ixneren.reader.model;

import java.util.List;

public class AuthorPageData extends BaseBean {

        /**
         * Here data is a list of books, not a single object as in most other responses.
         */
        public List<DataBean> data;

        /**
         * Uses BookDetail's nested BenefitBean type, so a change to that class also changes how
         * this response is shaped.
         */
        public BookDetail.BenefitBean fuli_info;

        public AuthorInfoBean author_info;

    /**
     * Like BookDetail.AuthorInfoBean, except that it has info where that class has img_id.
     */
    public class AuthorInfoBean{

        public String email;
        public String nick_name;
        public String info;
        public String avoirdupois;
        public int gender;
        public String avatar;
        public int uid;

    }

    /**
     * Flag-like values such as status, is_htmled, has_fix_price and vip are Strings. Ids and
     * counts are ints, and timestamps are longs.
     */
    public class DataBean {

        public int id;
        public String book_name;
        public String cover;
        public int site;
        public String site_name;
        public int author_id;
        public String author_name;
        public String broadcast;
        public String intro;
        public String keyword;
        public String status;
        public String book_status;
        public String auth_level;
        public String collecting;
        public int category_1;
        public int category_2;
        public String category_name_1;
        public String category_name_2;
        public String initial;
        public long created_at;
        public long audited_date;
        public int version;
        public long updated_at;
        public String is_htmled;
        public int last_update_chapter_id;
        public String last_update_chapter_name;
        public long last_update_chapter_date;
        public String first_issue;
        public String is_inprint;
        public String has_fix_price;
        public String is_update_high_frequency;
        public int apply_audit_time;
        public String vip;


        /**
         * last_consecutive_date is a long, while consecutive_days and word_count are ints, which
         * tops out at 2147483647.
         */
        public long last_consecutive_date;
        public int word_count;
        public int consecutive_days;
        public int comment_week_prime_count;

    }

}
