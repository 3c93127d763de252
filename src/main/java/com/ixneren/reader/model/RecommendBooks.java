/*
 * Holds recommended or newest books; each Book is Serializable and carries an id, name, click
 * count and cover.
 */
package com.ixneren.reader.model;

import java.io.Serializable;
import java.util.List;

/**
 * <p>推荐作品和最新作品数据<p/>
 */

public class RecommendBooks extends BaseBean {

    public List<Book> data;

    public static class Book implements Serializable{
        public String book_id; //书籍ID
        public String book_name; //书名
        public long total_click;    //阅读量
        public String cover; //封面
    }


}
