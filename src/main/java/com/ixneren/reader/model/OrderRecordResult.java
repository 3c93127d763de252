/*
 * Holds the order history: data lists records, each with ids, channel and type codes, an int
 * price, a description and a long created_at.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>
 *     订单记录类
 * </p>
 */
public class OrderRecordResult extends BaseBean {

    public List<DataBean> data;

    public class DataBean {
        public int id;
        public String order_no;
        public int uid;
        public int channel;
        public int type;
        public int price;
        public String description;
        public long created_at;
    }
}
