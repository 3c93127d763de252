package com.ixneren.reader.model;

import java.util.List;

/**
 * Extra entries of the bookshelf's add-book menu, each opening a web page.
 */
public class BookshelfMenuData extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * Null when the reply has no lists, so check it before iterating.
         */
        public List<ListsBean> lists;

        public static class ListsBean {
            public String title;
            public String url;
        }
    }
}
