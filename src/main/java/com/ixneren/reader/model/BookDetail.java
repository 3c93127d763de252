/*
 * Book detail response: the book itself in data, plus benefit info, recommended books, other books
 * by the same author, a comment preview and the author's profile. It also implements Sharable by
 * building the share thumbnail, title, text and link from data. data must therefore be set before
 * any share method runs, since all four read it directly.
 */
package com.ixneren.reader.model;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 书籍详情
 *
 */
public class BookDetail extends BaseBean implements Sharable {

    public DataBean data;
    public BenefitBean fuli_info;

    public List<RecommendBean> recommend;
    public List<AuthorBookBean> author_book;

    public CommentBean comment;

    public AuthorInfoBean author_info;

    /**
     * Returns data.cover. The media argument is ignored here and in the other three share methods,
     * so every target gets the same values.
     */
    @Override
    public String getSharedThumb(SHARE_MEDIA media) {
        return data.cover;
    }

    /**
     * Puts data.book_name, which data inherits from BookBaseInfo, into a fixed sentence. A null
     * name shows up as the text "null".
     */
    @Override
    public String getShareTitle(SHARE_MEDIA media) {
        return "我正在读墨香书城的好书《" + data.book_name + "》，超给力~";
    }

    @Override
    public String getShareContent(SHARE_MEDIA media) {
        return data.intro;
    }

    /**
     * Appends data.id and ".html" to a fixed base; for example, id 123 makes the link end in
     * /book/123.html.
     */
    @Override
    public String getShareUrl(SHARE_MEDIA media) {
        return "http://h5.moxiang.example/book/" + data.id + ".html";
    }
    /**
     * Same fields as AuthorPageData.AuthorInfoBean, except that this class has img_id where that
     * one has info.
     */
    public class AuthorInfoBean{

        public String email;
        public String nick_name;
        public int img_id;
        public String avoirdupois;
        public int gender;
        public String avatar;
        public int uid;

    }
    /**
     * Same four keys as DataBean.OneBookBean, but here end_time is an int, whereas there it is a
     * long.
     */
    public class Onebook {

        //"end_time":1541257954,"kb":10780,"oldkb":10780,"is_sale":0
        public int end_time;
        public int kb;
        public int oldkb;
        public int is_sale;

    }

    /**
     * total and lists are filled separately, and nothing here keeps total equal to the size of
     * lists.
     */
    public class CommentBean{

        public int total;
        public List<ListsBean> lists;

        /**
         * book_id, last_reply_date and created_at are longs, while the other ids are ints.
         * replace_node is List<?>, so the type of its elements is not fixed here.
         */
        public class ListsBean {

            public int id;
            public int uid;
            public int group_id;
            public int type_id;
            public int state_id;
            public int platform_id;
            public int targetId;
            public int child_resource_id;
            public String title;
            public String summary;
            public int content_id;
            public long book_id;
            public int reply_count;
            public int last_reply_user_id;
            public int last_author_reply_id;
            public long last_reply_date;
            public int is_prime;
            public int is_enabled;
            public int is_top;
            public int is_long;
            public long created_at;
            public String ip;
            public String deviceInfo;
            public boolean format;
            public String childResourceInfo;
            public int is_author;
            public MarksBean marks;
            public List<?> replace_node;

            /**
             * Commenter marks. last_reply_user nests the last replier's own level, membership and
             * name data inside these marks.
             */
            public class MarksBean {

                public String avatar;
                public int level;
                public int end_score;
                public int is_sub_month;
                public String level_name;
                public String month_end_time;
                public String level_avatar;
                public String nick_name_url_encode;
                public String nick_name;
                public int vip_level;
                public int uid;
                public LastReplyUserBean last_reply_user;


                /**
                 * A smaller set of user fields; monthEndTime is camel case, unlike month_end_time
                 * in MarksBean.
                 */
                public class LastReplyUserBean {

                    public int vip_level;
                    public int is_sub_month;
                    public String avatar;
                    public String monthEndTime;
                    public int uid;
                    public String nick_name_url_encode;
                    public String nick_name;
                }
            }
        }
    }

    /**
     * horn_id is a list of Integer, and the sample shows it empty.
     */
    public class BenefitBean {

        /**
         * is_fuli : 0
         * horn_id : []
         */

        public int is_fuli;
        public List<Integer> horn_id;
    }

    /**
     * Book summary for the author's other books. Its last_update_chapter_id is an int, while
     * DataBean declares that key as a long.
     */
    public class AuthorBookBean {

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
        public long auth_level_date;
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
        public String vip_auth_level;
        public long shelf_date;
        public String vip;
        public String resource_type;
        public String contract_code;
        public long finish_date;
        public int comment_week_prime_count;
        public long last_consecutive_date;
        public int consecutive_days;
        public int first_chapter_id;
        public String first_chapter_name;
        public int word_count;
        public int last_week_word_count;
        public int last_common_chapter_id;

    }

    /**
     * Uses book_id and title where the other book types here use id and book_name.
     */
    public class RecommendBean {
        public int book_id;
        public String title;
        public String cover;
        public int author_id;
        public String author_name;
    }

    /**
     * Extends BookBaseInfo, which supplies fields such as book_name that are not declared here but
     * are read by getShareTitle.
     */
    public class DataBean extends BookBaseInfo{

        public int id;
        public String cover;
        public int site;
        public int author_id;
        public String broadcast;
        public String status;
        public String book_status;
        public String intro;
        public String vip_auth_level;
        public String collecting;
        public int category_1;
        public int category_2;
        public String initial;
        public long created_at;
        public long audited_date;
        public int version;
        public long updated_at;
        public String is_htmled;
        public String first_issue;
        public String is_inprint;
        public String has_fix_price;
        public String is_update_high_frequency;
        public int apply_audit_time;
        public String auth_level;
        public String iltc;
        public int is_subscribe;
        public String is_jingpin;
        public String keyword;
        public long shelf_date;
        public String last_update_chapter_name;
        public String resource_type;
        public String contract_code;
        public long finish_date;
        public int first_chapter_id;
        public String first_chapter_name;
        public int chapter_total;
        public int word_count;
        public long total_click;
        public int comment_week_prime_count;
        public long last_consecutive_date;
        public int consecutive_days;

        /**
         * last_update_chapter_id, the click counters and the dates are longs, so large ids and
         * totals fit.
         */
        public long last_update_chapter_id;
        public long last_update_chapter_date;
        public long month_click;
        public long week_click;
        /**
         * keyword holds the keyword string, and keyword_arr holds a list of strings; the two are
         * filled separately.
         */
        public List<String> keyword_arr;
        public int last_common_chapter_id;
        public OneBookBean onebook;
        public int limit_free;//本书限免活动中购买时间(为时间戳)，为0代表没有限免活动或没有购买

        /**
         * Together with is_buy_onebook and limit_free, is_member is a plain int flag, and nothing
         * in this class combines or checks them.
         */
        public int is_buy_onebook;//0代表不是，1代表是
        //是否直接购买年费会员
        public int is_member;
        public int last_week_word_count;
        public int title_level;
        public String title_name;
        /**
         * BookDirectoryList.BookData.onebook reuses this type, so changing it changes both
         * responses.
         */
        public class OneBookBean{
            public int is_sale;
            public int kb;// 17币
            public PriceExtend price_extend;
            public int member_sale; // 会员月折扣 比如95就是95折
            public int oldkb;
            public long end_time;

            /**
             * Distinct from BookDirectoryList.PriceExtend, which shares type and the two month
             * prices but has ori_price and cur_price in place of sale.
             */
            public class PriceExtend{
                public int type; // 1是飞拼团 0 不是
                public int sale;//1是折扣 2 是特惠
                public int new_month_price;// 会员包月价格
                public int old_month_price; // 普通包月价格
            }
        }
    }

}
