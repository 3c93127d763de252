/*
 * Gson-mapped response for one book-store section: data carries the section's title, name and type
 * plus ten named lists, all typed as the same BookInfo. A list whose key is absent from the JSON
 * stays null, so callers must null-check each list before iterating. BookInfo mixes book fields
 * with banner, link and share fields, so banner entries and book rows share one item type.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinishedBookResult extends BaseBean {

    /**
     * data : {"title":"最新","name":"recommend","type":0,"banner":[{"title":"banner标题","showTitle":1,"url_type":"","url":"","book_id":"","book_list_id":0,"site":0,"img_url":"","weight":0,"chain_id":0,"content":""}],"publish":[{"book_id":"","book_name":"","cover":"","private":1,"sell_kb":90,"book_name_shortCut":"","cur_kb":0,"author_id":4000027457,"original_sell_kb":"90","author_pennameShortCut":"","teach_status":0,"author_name":"","id":2,"weight":1,"start_time":"","end_time":"","url_type":"","url":"","url_book_id":"","url_book_list_id":0,"site":1,"img_url":"","score":"","intro":"","cms_chain_id":0,"cms_sign_id":0}]}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * title : 最新
         * name : recommend
         * type : 0
         * banner : [{"title":"banner标题","showTitle":1,"url_type":"","url":"","book_id":"","book_list_id":0,"site":0,"img_url":"","weight":0,"chain_id":0,"content":""}]
         * publish : [{"book_id":"","book_name":"","cover":"","private":1,"sell_kb":90,"book_name_shortCut":"","cur_kb":0,"author_id":4000027457,"original_sell_kb":"90","author_pennameShortCut":"","teach_status":0,"author_name":"","id":2,"weight":1,"start_time":"","end_time":"","url_type":"","url":"","url_book_id":"","url_book_list_id":0,"site":1,"img_url":"","score":"","intro":"","cms_chain_id":0,"cms_sign_id":0}]
         */

        public String title;
        public String name;
        public int type;
        /**
         * banner entries use BookInfo too, so Gson drops sample keys that BookInfo does not
         * declare, such as book_list_id and img_url.
         */
        public List<BookInfo> banner;
        public List<BookInfo> publish;
        public List<BookInfo> film;
        public List<BookInfo> classical;
        public List<BookInfo> youth;
        public List<BookInfo> kb100;
        public List<BookInfo> kb500;
        public List<BookInfo> kb1000;
        public List<BookInfo> sale;
        public List<BookInfo> kb101;

        public static class BookInfo {
            /**
             * book_id :
             * book_name :
             * cover :
             * private : 1
             * sell_kb : 90
             * book_name_shortCut :
             * cur_kb : 0
             * author_id : 4000027457
             * original_sell_kb : 90
             * author_pennameShortCut :
             * teach_status : 0
             * author_name :
             * id : 2
             * weight : 1
             * start_time :
             * end_time :
             * url_type :
             * url :
             * url_book_id :
             * url_book_list_id : 0
             * site : 1
             * img_url :
             * score :
             * intro :
             * cms_chain_id : 0
             * cms_sign_id : 0
             */

            public String book_id;
            public String book_name;
            public String cover;
            /**
             * sell_kb and original_sell_kb are Strings: Gson turns the sample's bare 90 into "90",
             * and the quoted "90" passes unchanged.
             */
            public String sell_kb;
            /**
             * cur_kb and old_kb are ints, so a quoted number still parses, but a non-numeric
             * string makes Gson fail the whole response.
             */
            public int cur_kb;
            public String original_sell_kb;
            public String sale_sell_kb;
            public String sale_end_time;
            public String sale_start_time;
            public String start_time;
            /**
             * Kept as a String, so ids like the sample's 4000027457, which exceeds the int maximum
             * 2147483647, still fit.
             */
            public String author_id;
            public int old_kb;
            public String author_name;
            /**
             * Initialised to empty, so a response without a title key leaves "" rather than null;
             * an explicit JSON null still overwrites it with null.
             */
            public String title = "";
            public int showTitle;
            public int type;
            public String url;
            @SerializedName("url_type")
            public String urlType;
            public String share;
            public String shareicon;
            public String sharetitle;
            public String sharecontent;
            public String shareUrl;
            /**
             * endTime and startTime are separate from start_time and sale_end_time above; Gson
             * fills each only from its exactly matching JSON key.
             */
            public String endTime;
            public String startTime;
            public String shareTips;
        }
    }
}
