/*
 * Response model whose data holds a name, title, type and a list of Book entries. The nested
 * classes are Serializable, so they can be passed as whole objects.
 */
package com.ixneren.reader.model.statistics;

import com.ixneren.reader.model.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RecommendBooksBean extends BaseBean {


    public BookData data;

    public static class BookData implements Serializable {

        public String name;
        public String title;
        public int type;

        public List<Book> lists;

        public static class Book  implements Serializable{

            public String book_id;
            public String book_name;
            public int author_id;
            public String author_name;
            public String cover;
            public String recommend;
            /**
             * Holds this preset string until something assigns another value.
             */
            public String readercount = "200023";
        }
    }
}
