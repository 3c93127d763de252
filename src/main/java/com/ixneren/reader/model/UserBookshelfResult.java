package com.ixneren.reader.model;

import java.util.List;

/**
 * The user's bookshelf on the server, with the latest chapter of each book, and the books
 * recommended above the shelf.
 */
public class UserBookshelfResult extends BaseBean {

    public List<DataBean> data;
    /**
     * Sits beside data, not inside it; either list is null if the response omits it.
     */
    public List<RecommendInfoBean> recommend_info;

    public static class DataBean {
        public long book_id;
        public long last_update_chapter_id;
        public String last_update_chapter_name;
    }

    public static class RecommendInfoBean {
        public long book_id;
        public String book_name;
        public String intro;
    }
}
