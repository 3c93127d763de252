/*
 * Response listing books by an author; each Book holds its id, title, intro, author and the
 * catel2name and catel3name fields.
 */
package com.ixneren.reader.model;

import java.util.List;

public class AuthorBooksData extends BaseBean {

    public List<Book> books;

    public static class Book {
        public long bid;
        public String title;
        public String intro;
        public String author;
        public String catel2name;
        public String catel3name;
    }
}
