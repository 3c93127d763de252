/*
 * Category tree: each DataItem lists Category entries in child_node, and each Category lists its
 * second-level entries in its own child_node. total_book appears both at the top level and per
 * Category.
 */
package com.ixneren.reader.model;

import java.io.Serializable;
import java.util.List;

public class CategoryList extends BaseBean {

    public List<DataItem> data;
    public int week_book;
    public int total_book;

    public class DataItem {
        public int id;
        public String name;
        public List<Category> child_node;
    }

    /**
     * A Category carries its site, icon, prefix and status next to its own total_book count.
     */
    public class Category {
        public int site;
        public String site_name;
        public int id;
        public String name;
        public String icon;
        public String prefix;
        public int status;
        public int total_book;
        public List<CategoryTwoLevel> child_node;
    }

    /**
     * CategoryTwoLevel is the only nested type here that implements Serializable itself; DataItem
     * and Category do not.
     */
    public class CategoryTwoLevel implements Serializable {
        public int id;
        public String name;
        public long created_at;
        public int status;
        public int rate;
        public int version;
    }
}
