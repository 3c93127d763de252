/*
 * Category book listing: data is a list of book summaries with ids, author, latest chapter,
 * keywords, paid status and category ids.
 */
package com.ixneren.reader.model;

import java.util.List;

public class CategoryBookList extends BaseBean {


    public List<CategoryBook> data;


    public class CategoryBook{
        /**
         * book_id, author_id and word_count are longs here, although other book types in this
         * package use int for these keys.
         */
        public long book_id;

        public long author_id;

        public String book_name;

        public String book_status;

        public String cover;

        public String intro;

        public String author_name;

        public String category_name_2;

        public long word_count;

        /*书籍最后更新时间*/
        public long last_update_chapter_date;

        /*最后更新章节ID*/
        public long last_update_chapter_id;

        /*最后更新章节Name*/
        public String last_update_chapter_name;

        /**
         * count is an int with no conversion or range check here.
         */
        public int count;

        /*书籍关键词*/
        public List<String> keywords;

        /*收费属性*/
        public String chapter_vip;

        /**
         * is_sign and site are ints, while book_status and chapter_vip are Strings.
         */
        public int is_sign;

        public int site;

        public int category_1;
        public int category_2;

        /**
         * authorPennameShortCut and bookNameShortCut are camel case, unlike the snake-case keys
         * above them.
         */
        public String authorPennameShortCut;


        public String bookNameShortCut;

    }
}
