package com.ixneren.reader.model;

import java.util.List;

/**
 * Entries of the notice centre, in the store's book shape.
 */
public class NoticeListResult extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * Notices reuse WellChosenData.Book, so any change there changes this list too.
         */
        public List<WellChosenData.Book> lists;
    }
}
