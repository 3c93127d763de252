package com.ixneren.reader.model;

/**
 * The newest horn message shown in the store's horn slot.
 */
public class BookStoreHornResult extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String author_id;
        public String book_id;
        public String url;
        public String horn_content;
        public String published_at;
        public String target;
        /**
         * A string, so compare it with "1", "2" or "3", not with ints.
         */
        public String horn_target;//1-书籍, 2-链接, 3-作者
    }
}
