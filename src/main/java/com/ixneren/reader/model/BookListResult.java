/*
 * List response whose data is directly a list of book-list entries, each with a cover, share
 * fields, start and end times and a link.
 */
package com.ixneren.reader.model;

import java.util.List;

public class BookListResult extends BaseBean {

    public List<BookListData> data;


    /**
     * Same fields as ActivityListResult.ActivityistData, but here the list sits directly in data
     * rather than in data.lists.
     */
    public class BookListData{

        public String id;
        public String cover;
        public String share;
        public String shareicon;
        public String sharetitle;
        public String sharecontent;
        public String shareUrl;
        public String title;
        public String start_time;
        public String type;
        public String end_time;
        public String sub_title;
        public String url;
        public String shareTips;
    }
}
