/*
 * Holds the free-today response: data is a list of groups, each with an int type and lists of book
 * entries carrying ids, names, categories, counts and keywords.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>
 *     今日限免
 * </p>
 */

public class TodayFreeResult extends BaseBean {

    /**
     * data : [{"type":1,"lists":[{"book_id":1,"book_name":1,"bookNameShortCut":"1","cover":"1","category_1":1,"category_2":1,"cur_kb":1,"intro":"1","word_count":1,"author_id":1,"author_name":1,"authorPennameShortCut":"1","category_name_2":"1","site":1,"count":1,"chapter_vip":"1","keywords":["1","2"]}]}]
     */

    public List<DataBean> data;

    /**
     * DataBean and ListsBean are inner, not static, classes, so a ListsBean needs a DataBean
     * instance and a DataBean needs a TodayFreeResult.
     */
    public class DataBean {
        /**
         * type : 1
         * lists : [{"book_id":1,"book_name":1,"bookNameShortCut":"1","cover":"1","category_1":1,"category_2":1,"cur_kb":1,"intro":"1","word_count":1,"author_id":1,"author_name":1,"authorPennameShortCut":"1","category_name_2":"1","site":1,"count":1,"chapter_vip":"1","keywords":["1","2"]}]
         */

        public int type;

        public List<ListsBean> lists;

        public class ListsBean {
            /**
             * book_id : 1
             * book_name : 1
             * bookNameShortCut : 1
             * cover : 1
             * category_1 : 1
             * category_2 : 1
             * cur_kb : 1
             * intro : 1
             * word_count : 1
             * author_id : 1
             * author_name : 1
             * authorPennameShortCut : 1
             * category_name_2 : 1
             * site : 1
             * count : 1
             * chapter_vip : 1
             * keywords : ["1","2"]
             */

            public int book_id;
            public String bookNameShortCut;
            public String cover;
            public String intro;
            public String chapter_vip;
            /**
             * book_name is a String even though the sample shows a bare number 1, so code treats
             * it as text.
             */
            public String book_name;
            public int last_update_chapter_id;
            public long last_update_chapter_date;
            public int word_count;
            /**
             * author_id is an int here, so it holds values up to 2147483647 only.
             */
            public int author_id;
            public int category_2;
            public int category_1;
            public int is_sign;
            public int site;
            public int count;
            public String authorPennameShortCut;
            public String category_name_2;
            public String author_name;
            /**
             * A List here, where SearchResult.Book uses a String[] that starts empty; no default
             * is set, so it can be null.
             */
            public List<String> keywords;
            public String book_status;
            public String last_update_chapter_name;
        }
    }
}
