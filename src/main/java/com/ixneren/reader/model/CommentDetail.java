/*
 * Response for one comment thread: topic is the opening post and data its replies, each with a
 * floorId. Both use the nested Marks type for the poster's avatar, nick name and level, apart from
 * CommentAreaData's Marks.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * A comment (topic) with one page of its replies.
 */
public class CommentDetail extends BaseBean {

    public Topic topic;
    public List<Reply> data;

    public static class Marks {
        public String avatar;
        public String nick_name;
        public String level;
    }

    public static class Topic {
        public String content;
        public long created_at;
        public int is_prime;
        public int is_top;
        public Marks marks;
    }

    public static class Reply {
        public String content;
        public long created_at;
        public int floorId;
        public Marks marks;
    }
}
