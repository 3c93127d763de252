/*
 * Holds the unread counters: num alongside notice_num and msg_num, all plain ints, matching the
 * sample object with these three keys.
 */
package com.ixneren.reader.model;

public class MyMessageUnreadResult extends BaseBean {

    /**
     * {"num":20,"notice_num":21,"msg_num":22}
     */

    public UnreadMessageData data;


    public static class UnreadMessageData {
        /**
         * num : 20
         * notice_num : 21
         * msg_num : 22
         *
         */

        public int num;
        public int notice_num;
        public int msg_num;
    }
}
