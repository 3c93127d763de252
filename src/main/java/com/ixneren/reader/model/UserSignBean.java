/*
 * Response model whose data object groups two lists of MonthItem entries, a list of Date entries,
 * the counters bqk_count and card_money, and a SignInfo block.
 */
package com.ixneren.reader.model;

import java.util.List;

public class UserSignBean extends BaseBean {



    public Data data;

    public class Data {

        public Award award;

        /**
         * Date here is the nested class below, not java.util.Date; each entry holds only an int
         * status and an int date.
         */
        public List<Date> date;
        public int bqk_count;
        public int card_money;

        public SignInfo sign;

    }

    public class Date {
        public int status;
        public int date;
    }

    public class SignInfo {
        public String intro;
        public int day_coupon;
        public int count;
        public int m_num;
        public int z_num;
        public String m_str;
    }

    public class Award {
        public List<MonthItem> total;
        public List<MonthItem> month;
    }

    public class MonthItem {
        public String key;
        public String status;
        public String award;
        public String text;
    }
}
