/*
 * Paged list of auto-subscribed books: data.others_data holds the page counters and data.lists
 * holds one row per book.
 */
package com.ixneren.reader.model;

import java.util.List;

public class AutoSubscribeListResult extends BaseBean {

    public DataBean data;

    /**
     * The nested classes here are static, so Gson-style code or callers can create them without an
     * enclosing instance.
     */
    public static class DataBean {

        public OtherData others_data;
        public List<ListsBean> lists;

        /**
         * Holds total_num, total_page, cur_page and num inside data, separate from the same-named
         * fields BaseBean declares at the top level.
         */
        public static class OtherData {
            public int total_num;
            public int total_page;
            public int cur_page;
            public int num;
        }



        public static class ListsBean {

            public String book_name;
            public String cover;
            public int book_id;
            public String author_name;
        }

    }

}
