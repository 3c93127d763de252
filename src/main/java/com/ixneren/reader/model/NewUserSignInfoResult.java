package com.ixneren.reader.model;

/**
 * Today's sign-in state shown on the bookshelf's sign-in module.
 */
public class NewUserSignInfoResult extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * Any value other than 1 means today's sign-in is still open.
         */
        public int is_sign;//1-今日已签到
        public String award;
        public String str;
        public int sign_num;//连续签到天数
    }
}
