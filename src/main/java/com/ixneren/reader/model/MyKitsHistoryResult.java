package com.ixneren.reader.model;

import java.util.List;

/**
 * Horns the user has used.
 */
public class MyKitsHistoryResult extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int horn_type;//0-全站喇叭
        public String content;
        /**
         * The time of use, kept as the server's string; it is not parsed here.
         */
        public String time;
    }
}
