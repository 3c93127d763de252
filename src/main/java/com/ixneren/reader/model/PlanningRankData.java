package com.ixneren.reader.model;

/**
 * A book-detail campaign banner and the time span it shows in.
 */
public class PlanningRankData extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public ActivityTime activity_time;
        public ActivityInfo activity_info;

        public static class ActivityTime {
            /**
             * Start and end are raw strings; parse both before testing whether now falls inside
             * the span.
             */
            public String start_time;
            public String end_time;
        }

        public static class ActivityInfo {
            public String img;
            public String target;
        }
    }
}
