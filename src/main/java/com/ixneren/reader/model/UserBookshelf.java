/*
 * Models a bookshelf response that Gson fills from JSON: the BaseBean fields plus a data object
 * with a list of shelf entries, a title/url pair and one recommendation record. Java field names
 * match the JSON keys directly, except statusX, which its annotation maps to the key "status".
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBookshelf extends BaseBean {



    public DataBean data;


    public static class DataBean {

        /**
         * Each entry mixes shelf-record fields such as shelf_id, uid and data_type with book and
         * bookmark fields. When Gson finds no key for a field, numbers stay 0 and strings stay
         * null.
         */
        public List<ShelfBean> shelf;

        /**
         * Filled from an object with only a title and a url, the WebViewBean shape below.
         */
        public WebViewBean hao_book;

        public RecommendBean recommend;

        public static class ShelfBean {
            public String title;
            public String sub_title;
            public String url;
            public int version;
            public String is_jingpin;
            public long id;
            public long created_at;
            public int shelf_id;
            public String shelf_name;
            public int uid;
            public int data_type;

            public long book_id;
            public String book_name;
            public String cover;
            public String intro;
            public int author_id;
            public String author_name;
            public int category_1;
            public int category_2;
            public String category_name_1;
            public String category_name_2;
            public long bookmark_chapter_id;
            public String bookmark_chapter_name;
            public long last_update_chapter_date;
            public long last_update_chapter_id;
            public String last_update_chapter_name;
            public int type;
            public int vip;
            public String book_status;
        }

        public static class WebViewBean {
            public String title;
            public String url;
        }

        public static class RecommendBean {
            public String id;
            public long book_id;
            public String book_name;
            public String category;
            public String recommend;
            public String site;
            public String sort;
            public String start_time;
            public String end_time;
            public String created_by;
            public String created_at;
            public String updated_at;
            /**
             * Renaming the Java field does not affect parsing, but changing the annotation value
             * breaks the mapping from "status".
             */
            @SerializedName("status")
            public String statusX;
        }
    }
}
