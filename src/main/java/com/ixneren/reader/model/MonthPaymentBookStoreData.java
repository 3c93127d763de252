/*
 * Holds the monthly-subscription book store: data is a list of store items, each with a key, name,
 * int type and value, optional child_node filter nodes and a list of books.
 */
package com.ixneren.reader.model;

import java.io.Serializable;
import java.util.List;

/**
 * 包月书库数据
 */

public class MonthPaymentBookStoreData extends BaseBean{

    /**
     * id : 2
     * name : 魔幻
     * prefix : mohuan
     * site : 4
     * site_name : 分包月站
     * status : 1
     */
    public List<MonthPaymentStoreItem> data;

    /**
     * ChildNode is the only type here marked Serializable.
     */
    public class ChildNode implements Serializable {
        public int id;

        public String name;

        public String prefix;

        public int site;

        public String site_name;

        public int status;
    }


    /**
     * type is an int code and value a String; the sample shows key fl with an empty value, so
     * value may be blank.
     */
    public class MonthPaymentStoreItem {
        /**
         * key : fl
         * name : 分类
         * type : 102
         * value :
         */
        public String key;

        public String name;

        public int type;

        public String value;

        public List<ChildNode> child_node;

        public List<Book> list;
    }

    public class Book{
        public long author_id;

        public long book_id;

        public long count;

        public String author_name;

        public String book_name;

        public String category_name_2;

        public String cover;

        public String intro;
    }
}
