package com.ixneren.reader.model;

/**
 * Result of a make-up sign-in: the voucher amount granted and the day that was signed.
 */
public class FillClickData extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String content;
        /**
         * Kept as the server's string and not parsed here.
         */
        public String date;
    }
}
