/*
 * Response bean whose one payload is a boolean inside data.
 */
package com.ixneren.reader.model;

public class BookBuyStatusData extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public boolean state;//是否已购买
    }
}
