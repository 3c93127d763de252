package com.ixneren.reader.model;

/**
 * Whether a book's paid chapters are bought on their own: type "Y" on, "N" off, as auto/set
 * takes it.
 */
public class BookAutoSubscribeStatusResult extends BaseBean {
    public DataBean data;

    public static class DataBean {
        /**
         * A string, not a boolean: compare it with "Y" or "N".
         */
        public String type;
    }
}
