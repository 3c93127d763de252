package com.ixneren.reader.model;

public class SetPreferenceResult extends BaseBean {

    /**
     * data : {"sex":0, "channelIds":[1 ,2 ,3 ,4 ,5], "userId": 2000000311}
     */

    public DataBean data;


    public static class DataBean {
        public int sex;//1-男, 2-女
        public int[] channelIds;//栏目id
        /**
         * An int holds ids up to 2147483647, so the sample id 2000000311 fits.
         */
        public int userId;//用户id
    }
}
