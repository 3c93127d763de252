package com.ixneren.reader.model;

import java.util.List;

/**
 * A list of topics (new books) of the discover page.
 */
public class TopicListResult extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * A String book id, while other models such as UserBookshelfResult use long.
         */
        public String book_id;
        public String book_name;
        public String title;
        public String intro;
        public String cover;
        public String category_name_1;
        public String create_time;
    }
}
