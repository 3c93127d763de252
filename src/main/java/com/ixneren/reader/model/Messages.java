/*
 * Gson-mapped page of messages: data holds paging values (has_more, offset, counts) and the
 * messages in lists. Fields renamed with an X suffix bind to their JSON keys through
 * @SerializedName.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Messages extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * has_more is an int flag rather than a boolean, so callers compare it with a number.
         */
        public int has_more;
        @SerializedName("num")
        public int numX;
        public int offset;
        @SerializedName("total_num")
        public int total_numX;
        @SerializedName("total_page")
        public int total_pageX;
        public List<Message> lists;

        /**
         * Besides the message text, the entry carries model state flags and modified_attrs; Gson
         * fills them only when the JSON contains those keys.
         */
        public static class Message {
            public int id;
            public String title;
            public String content;
            public String params;
            /**
             * create_time is a long, so values above 2147483647 fit.
             */
            public long create_time;
            public int type_id;
            public String user_id;
            public String target;
            @SerializedName("status")
            public String statusX;
            public boolean model_saved;
            public boolean modified;
            public boolean proxy;
            public String modelClass;
            public ModelEngineBean modelEngine;
            public List<String> modified_attrs;
            public int isread;//0 - 未读，1 - 已读
            public long readtime;//消息阅读时间
            public static class ModelEngineBean {
                public String modelClass;
            }
        }
    }
}
