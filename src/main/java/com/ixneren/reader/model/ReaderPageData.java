package com.ixneren.reader.model;

/**
 * A reader's personal page; its lists (bookshelf, interactions, comment replies) come one page at a
 * time in ReaderBookshelfData, InteractionListData and ReaderReplyListData.
 */
public class ReaderPageData extends BaseBean {

    /** A book on the reader's shelf. */
    public static class Shelf {
        public long bid;
        public String bookCover;
        public String bookName;
        public String author;
    }

    /** An interaction message. */
    public static class Content {
        public long bid;
        public String bookName;
        public String pic;
        public String message;
        public long createTime;
    }

    /** A reply to one of the reader's comments. */
    public static class Comment {
        public long bid;
        /**
         * A String id, while the bid beside it is a long.
         */
        public String commentid;
        public User user;
        public String content;
        public String source;
        public String contextContent;
        /**
         * Lower-case createtime, unlike Content.createTime; each name has to match its JSON key,
         * so rename neither on its own.
         */
        public long createtime;

        public static class User {
            public String icon;
            public String nickname;
        }
    }
}
