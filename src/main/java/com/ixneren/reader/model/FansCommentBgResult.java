package com.ixneren.reader.model;

/**
 * Data for the fan badge background.
 */
public class FansCommentBgResult extends BaseBean {


    /**
     * data : {"fans_info":{"device_info":"","level":11,"title":"江户"}}
     */

    public FansCommentBgData data;

    public class FansCommentBgData {

        public FansInfoData fans_info;


    }

    public class FansInfoData {
        /**
         * The sample above sends device_info as an empty string.
         */
        public String device_info;
        public int level;
        public String title;
    }
}
