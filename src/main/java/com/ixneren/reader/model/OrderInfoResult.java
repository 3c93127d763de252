/*
 * Gson-mapped order information used to launch a payment: platform sits beside data, which holds
 * the order amounts and texts, the payment signing values and an optional horn block.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfoResult extends BaseBean {

    public int platform;
    public DataBean data;

    public class DataBean {
        /**
         * 因为拉起支付宝支付的时候 JSON中 字段一定要全 虽然字段是空的
         */
        public int total_fee;//订单价格 分为单位
        public long timestamp;//时间戳
        public int month_award_num;//月票数
        public String noncestr;//随机字符串，微信支付用
        public String partnerid;//签名用，微信支付用
        public String prepayid;//更新订单ID，微信支付用
        @SerializedName("package")
        public String packageX;//包名，微信支付用
        public String sign;//签名用，微信支付用
        public int week_award_num;//阅读卷数量
        public String body;//订单商品描述
        public String award_content;
        public String subject;//订单商品名称
        public String total_amount;//订单金额
        public String multiple_txt;//APP礼金翻倍文案 App礼金领取此文字提示
        public String appid;//微信AppId用
        public String out_trade_no;//订单ID
        public int channel;//支付渠道
        public HornBean horn;

        public String attach;//附带参数

        public class HornBean {
            public int count;
            public String horn_time;
            public String code;
            public String channel;
            public int uid;
            public List<Integer> horn_user_id;
            public int get_type;
        }
    }
}
