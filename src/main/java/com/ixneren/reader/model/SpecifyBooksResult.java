/*
 * Holds a named book list: data carries a name, a title, a type kept as a String and lists of
 * entries that hold only a book_id.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>
 *     获取书籍
 * </p>
 */

public class SpecifyBooksResult extends BaseBean{

    /**
     * data : {"name":"daily_recommend_android","title":"less_recommend","type":"4","lists":[{"book_id":"13922"}]}
     */

    public SpecifyBooksResultData data;

    public class SpecifyBooksResultData {
        /**
         * name : daily_recommend_android
         * title : less_recommend
         * type : 4
         * lists : [{"book_id":"13922"}]
         */

        public String name;
        public String title;
        /**
         * type arrives quoted, as "4" in the sample, and is kept as a String, so compare it as
         * text.
         */
        public String type;

        public List<SpecifyBooksData> lists;
    }

    public class SpecifyBooksData {
        /**
         * book_id : 13922
         */

        public String book_id;
    }
}
