/*
 * Gson-mapped list of won prize cards, each with a state flag, text, validity dates, a link and
 * card and batch ids.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyLotteryListData extends BaseBean{
    /**
     * status : 1
     * card_flag_id : 2
     * s_s_id : 5
     * card_id : 9
     * batch_id : 5
     */

    //已中奖列表
    public List<ListsBean> data;

    public static class ListsBean {
        public int card_flag_id;//1：可以使用 4：已经使用
        public String card_describe;//描述
        public String card_name;//卡名字
        public String valid_start_date;//有效开始时间
        public String valid_end_date;//有效结束的时间
        public String acurl;//更多地址
        @SerializedName("status")
        public String statusX;
        /**
         * The sample JSON has no isInTime key, so it stays false unless the server sends it or
         * client code sets it.
         */
        public boolean isInTime;//当前时间是否在有效开始时间和有效结束时间内
        public int card_id;
        public int batch_id;
    }
}
