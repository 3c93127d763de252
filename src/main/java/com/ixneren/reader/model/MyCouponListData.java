/*
 * Holds the voucher list: sum_kb gives the total amount next to data, the vouchers with their
 * balance and validity range.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 *    代金券
 */

public class MyCouponListData extends BaseBean{

    /**
     * 代金量总额
     */
    public int sum_kb;
    public List<DataBean> data;

    public static class DataBean {

        public String status;//状态

        public int uid;
        public int balance;
        public long valid_start_date;
        public long valid_end_date;
    }
}
