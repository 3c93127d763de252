/*
 * Holds a search response: full_match flags whether the query matched fully, and data lists the
 * matching books. Each Book nests a lists field of Author entries, which carry author details plus
 * keyword fields such as key and rel.
 */
package com.ixneren.reader.model;

import java.util.List;

public class SearchResult extends BaseBean {

    /**
     * data : [{"book_id":"1","book_name":"1","intro":"1","img_id":1,"last_update_chapter_name":"1","author_id":"1","author_name":"1","category_1":"1","category_2":"1","word_count":1,"type":1,"site":"1","last_update_chapter_date":"1","book_status":"1","finish":1,"lists":"","chapter_vip":"1","category_name_1":"1","category_name_2":"1","last_update_chapter_id":1,"keyword":["1","2"],"cover":"1","is_sign":1}]
     * full_match : false
     */

    public boolean full_match;//是否全匹配
    public List<Book> data; //书籍集合


    public static class Book {
        /**
         * book_id : 1
         * book_name : 1
         * intro : 1
         * img_id : 1
         * last_update_chapter_name : 1
         * author_id : 1
         * author_name : 1
         * category_1 : 1
         * category_2 : 1
         * word_count : 1
         * type : 1
         * site : 1
         * last_update_chapter_date : 1
         * book_status : 1
         * finish : 1
         * lists : 1
         * chapter_vip : 1
         * category_name_1 : 1
         * category_name_2 : 1
         * last_update_chapter_id : 1
         * keyword : ["1","2"]
         * cover : 1
         * is_sign : 1
         */

        public long book_id;
        public String book_name;
        public String intro;
        public String book_status;
        public String chapter_vip;
        public String cover;
        public String last_update_chapter_name;
        public String category_name_1;
        public String category_name_2;
        /**
         * The id and date fields are longs, so values above 2147483647 fit.
         */
        public long  last_update_chapter_id;
        public long last_update_chapter_date;
        public long  author_id;
        public String author_name;//作者名字
        public int category_1;
        public int category_2;
        public int word_count; //字数
        public int type; //类别 1书籍
        public int site; //  1原创  3分包月  4精品屋  5影视 12待审 13未发布

        /**
         * Starts as an empty array, so a Book built without keywords has a zero-length array
         * instead of null.
         */
        public String[] keyword = {}; //关键字集合
        public int finish;//连载状态（1（连载中），2（完本））
        public int is_sign;//是否签约
        /**
         * Despite its name, this holds Author entries, which use rel to mark an author or a
         * book-name match.
         */
        public List<Author> lists; //作者集合

    }


    /**
     * Author is an inner class, not static like Book, so it cannot be created without a
     * SearchResult instance.
     */
    public class Author {
        public String status;
        public String author_id;
        public String author_name;
        public String img_id;
        public String nick_name;
        public long uid;
        public long reg_time;
        public String gender;
        public String avatar;
        public String book_name;//拼接的关键字高亮
        public String book_id;

        public String key;//rel = AUTHOR 作者 否则为书籍名称
        public String rel;
        public String target;
        public String start_time;
        public String end_time;
        public String client_type;
    }

}
