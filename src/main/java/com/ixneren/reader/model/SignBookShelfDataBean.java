/*
 * Holds bookshelf sign-in data: text is a display string such as "3/1", and day and day_coupon are
 * int counters.
 */
package com.ixneren.reader.model;

//bookshelf sign
public class SignBookShelfDataBean extends BaseBean {

    /**
     * data : {"text":"3/1","day":3}
     */

    public Data data;

    public class Data {
        /**
         * text : 3/1 1/7
         * day : 3
         */

        public String text;
        public int day;
        public int day_coupon;
    }
}
