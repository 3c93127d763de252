/*
 * Activity list response: the entries sit two levels down, at data.lists.
 */
package com.ixneren.reader.model;

import java.util.List;

public class ActivityListResult extends BaseBean {

    
    /**
     * Neither data nor data.lists gets a default value, so both stay null until assigned; check
     * both before iterating.
     */
    public ActivityListResultData data;

    /**
     * Every field, including start_time, end_time and type, is a String, so a caller must parse
     * any numeric or time value.
     */
    public class ActivityistData{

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
    public class ActivityListResultData{
        public List<ActivityistData> lists;

    }
}
