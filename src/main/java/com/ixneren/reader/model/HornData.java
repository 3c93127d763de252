/*
 * Mirrors a nested reply in which data holds four parts. Both content and explain are typed as
 * TextBean, a list of strings. The price part is a list of int prices. The style part is a list of
 * styles, each with an id, name, img, price and a check flag.
 */
package com.ixneren.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Horn (broadcast message) settings: the preset texts, the explanation, the prices and the styles.
 */
public class HornData extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public TextBean content;
        public TextBean explain;
        public PriceBean price;
        public StyleBean style;

        public static class TextBean {
            public List<ListsBean> lists;

            public static class ListsBean {
                public String content;
            }
        }

        public static class PriceBean {
            public List<ListsBean> lists;

            public static class ListsBean {
                public int price;//分
            }
        }

        public static class StyleBean {
            /**
             * An ArrayList here, while the text and price lists are declared as plain List.
             */
            public ArrayList<ListsBean> lists;

            public static class ListsBean {
                public int id;
                public String name;
                public String img;
                public int price;//分
                public boolean isChecked;
            }
        }
    }
}
