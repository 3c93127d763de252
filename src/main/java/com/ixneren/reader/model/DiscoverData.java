/*
 * Discover-page response: data holds side-entry switches in rukou, an info-flow ad setting in
 * flow, the banner entries in lists and a name.
 */
package com.ixneren.reader.model;

import java.util.List;

public class DiscoverData extends BaseBean {

    public Data data;

    /**
     * Data is a non-static inner class, while RukouBean and Flow are static nested classes.
     */
    public class Data {
    public List<RukouBean> rukou; //侧边栏入口
    public Flow flow; //信息流广告

    public List<DiscoverBanner> lists;
    public String name;

    }

    public static class RukouBean {
        public String title;
        /**
         * is_open is an int flag, not a boolean.
         */
        public int is_open;
        public String mark;
    }

    /**
     * is_flow is a boolean, and start_time and end_time are Strings that nothing here compares
     * with the current time.
     */
    public static class Flow {
        public boolean is_flow;
        public String url;
        public String channel;
        public String name;
        public String qd_name;
        public int ad_type;
        public String start_time;
        public String end_time;
    }

}
