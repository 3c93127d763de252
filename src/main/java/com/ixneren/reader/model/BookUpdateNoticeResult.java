/*
 * Response that holds a single flag, data.in_notice, whose sample value is 1; this class only
 * stores it.
 */
package com.ixneren.reader.model;

public class BookUpdateNoticeResult extends BaseBean {

    /**
     * data : {"in_notice":1}
     */

    public DataBean data;

    /**
     * A static nested class, so it can be created without an enclosing BookUpdateNoticeResult.
     */
    public static class DataBean {
        /**
         * in_notice : 1
         */

        public int in_notice;
    }
}
