/*
 * Paged response model: data holds counts, an offset and a has_more flag, plus a list of BookInfo
 * entries. The X-suffixed fields are mapped by their annotations to the JSON keys num, total_num
 * and total_page.
 */
package com.ixneren.reader.model.statistics;

import com.ixneren.reader.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpdateRemindBooks extends BaseBean {


    public DataBean data;

    public static class DataBean implements Serializable{

        @SerializedName("num")
        public int numX;
        @SerializedName("total_num")
        public int total_numX;
        @SerializedName("total_page")
        public int total_pageX;
        public int offset;
        /**
         * Typed int, so this key is read as a number rather than a boolean.
         */
        public int has_more;
        public List<BookInfo> lists;

        public static class BookInfo implements Serializable{

            public String book_id;
            public String book_name;
            public String cover;
            public String author_name;
            public int visible = 4;
            /**
             * Starts false for each new BookInfo.
             */
            public boolean isChecked = false;
        }
    }
}
