package com.ixneren.reader.model;

import java.util.List;

/**
 * Result of a chapter subscription: the requested chapters, sorted by outcome.
 */
public class SubscribeResult extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * Each list holds the chapters with that outcome; a list the server omits stays null.
         */
        public List<SuccessChaptersBean> success_chapters;
        public List<SuccessChaptersBean> is_subscribed_chapters;
        public List<SuccessChaptersBean> not_enough_kb_chapters;
        public List<SuccessChaptersBean> failed_chapters;

        /**
         * All four lists share this bean, which keeps only the chapter id.
         */
        public static class SuccessChaptersBean {
            public long id;
        }
    }
}
