package com.ixneren.reader.model;

import java.io.Serializable;

/**
 * Fields that every book record of the server shares; the book models extend it.
 */
public class BookBaseInfo implements Serializable {

    /**
     * Serializable, so every field added here or in a subclass must be serializable too.
     */
    public long book_id;
    public String book_name;
    public String author_name;
    public String category_name_1;
    public String category_name_2;
    public String site_name;
    public String vip;
}
