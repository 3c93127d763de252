/*
 * Plain banner entry with book and author ids, text and a target. Unlike most model types here, it
 * does not extend BaseBean.
 */
package com.ixneren.reader.model;

public class DiscoverBanner {


    public String cover;
    public String category_name_2;
    public String book_name;
    public String author_name;
    /**
     * book_id, author_id and count are longs; target is a String.
     */
    public long book_id;
    public String intro;
    public long author_id;
    public long count;
    public String target;

}
