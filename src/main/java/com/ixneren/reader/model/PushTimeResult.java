package com.ixneren.reader.model;

/**
 * 推送免打扰时段设置使用的接口返回数据
 */

public class PushTimeResult extends BaseBean {

    /**
     * data : {"status":1,"start_time":"22:00","end_time":"08:00"}
     */

    public PushData data;

    public static class PushData {
        public int status;//免打扰时段开关状态 1：开启 2：关闭
        public String start_time;//开始时间
        /**
         * The window can cross midnight, as in 22:00 to 08:00, so end_time may be earlier than
         * start_time.
         */
        public String end_time;//结束时间
    }
}
