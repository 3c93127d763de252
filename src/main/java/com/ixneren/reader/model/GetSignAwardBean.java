package com.ixneren.reader.model;

/**
 * Result of claiming a sign-in reward; cj_url, when present, leads to the lottery page.
 */
public class GetSignAwardBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * code and msg here sit inside data, apart from the response status the converter checks.
         */
        public int code;
        public String msg;
        public String str;
        public String cj_url;
    }
}
