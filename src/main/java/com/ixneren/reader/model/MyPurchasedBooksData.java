/*
 * Holds the purchased-books response: data keeps the bought books in lists and recommended books
 * in bookreco, each with its own item type.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>
 *     已购书籍实体类
 * </p>
 */

public class MyPurchasedBooksData extends BaseBean {

    public Data data;

    public class Data {
        public List<PurchasedItem> lists;
        public List<RecommendItem> bookreco;
    }

    /**
     * RecommendItem is static but PurchasedItem is an inner class, so only RecommendItem can be
     * created without an outer MyPurchasedBooksData.
     */
    public static class RecommendItem {
        public int book_id;
        public String book_name;
        public String author_name;
        public int kb;
        public int oldkb;
        public String cover;
        public int sale_status;
    }

    public class PurchasedItem {
        public String author_id;
        public String book_name;
        public String author_name;
        public int book_id;
        public String cover;
    }
}
