/*
 * Response whose data list holds comments; each carries its ids, is_prime and is_top flags,
 * summary, reply count and time of last reply, and the poster's avatar, nick name and level in
 * Marks.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * One page of a book's comment area.
 */
public class CommentAreaData extends BaseBean {

    public List<Comment> data;

    public static class Comment {
        public int id;
        public long book_id;
        public int platform_id;//2-Android, 3-iPhone
        public int is_prime;
        public int is_top;
        public String summary;
        public long last_reply_date;
        public int reply_count;
        public Marks marks;

        public static class Marks {
            public String avatar;
            public String nick_name;
            public String level;
        }
    }
}
