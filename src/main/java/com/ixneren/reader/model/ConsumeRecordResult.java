/*
 * Consumption history: data is a list of records, each with an order number, a price, a channel, a
 * product type and the book and chapter the amount was spent on.
 */
package com.ixneren.reader.model;

import java.util.List;

public class ConsumeRecordResult extends BaseBean {


    public List<DataBean> data;

    public class DataBean {

        public int id;
        public int uid;
        public int channel;//产品渠道
//        0对应平台币，1对应积分，2对应书券
        public String order_no;
        public int price; //消费价格数量
        public String comment;
        /**
         * product_type is an int stored as given; no code here maps it to a label.
         */
        public int product_type;
        public ProductInfoBean product_info;
        public long created_at;//产品时间

        /**
         * book_id and chapter_id are Strings here, although the sample values are numeric.
         */
        public class ProductInfoBean {
            /**
             * book_id : 340435
             * chapter_id : 169987
             * book_name : 曲线救国
             * chapter_name :  第178章 参与公益
             */

            public String book_id;
            public String chapter_id;
            public String book_name;
            public String chapter_name;
        }
    }
}
