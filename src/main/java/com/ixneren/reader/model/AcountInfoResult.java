/*
 * Holds one account-info response: the shared BaseBean envelope plus a single data object with the
 * user's profile, counters, a nested balance record and a monthly-reading record.
 */
package com.ixneren.reader.model;

public class AcountInfoResult extends BaseBean {

    public DataBean data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing AcountInfoResult. mobile is
     * a long because an 11-digit phone number exceeds the int maximum of 2147483647.
     */
    public class DataBean {

        public int uid;
        public long mobile;
        public String email;
        public String nick_name;
        public String avatar;
        public int gender;
        public String avoirdupois;
        public int read_num;
        public int cjq_count;
        public int bqk_count;
        public AccountBean account;
        public long last_award_time;
        public int status;
        public int img_id;
        public long reg_time;
        public MonthReadBean month_read;
        public int onebook_count;
        public int horn_count;
        public int first_month;
        public int first_pay;
        public String info;
        public boolean is_new_user;

        /**
         * All six amounts are plain ints, and nothing here adds them up or checks that they agree
         * with each other.
         */
        public class AccountBean {
            /**
             * balance : 10
             * deposit : 100
             * couponbalance : 0
             * couponpayout : 0
             * coupondeposit : 0
             * payout : 110
             */

            public int balance;
            public int deposit;
            public int couponbalance;
            public int couponpayout;
            public int coupondeposit;
            public int payout;
        }

        /**
         * status, old_member and expire are ints, while end_time is a long so it can hold a larger
         * time value.
         */
        public class MonthReadBean {
            /**
             * status : 0
             * old_member : 0
             * expire : 0
             * end_time : 0
             */

            public int status;
            public int old_member;
            public int expire;
            public long end_time;
        }
    }
}
