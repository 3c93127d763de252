/*
 * App-wide configuration response. data bundles display switches, three deposit configs and three
 * monthly-plan lists (plain, cps and newuser variants), splash entries, the agreement version,
 * top-up amount sets, pop-up alerts, sign-in rules, content-page notices and new-user gift
 * settings. Every nested type is static, so each one can be built on its own.
 */
package com.ixneren.reader.model;

import java.io.Serializable;
import java.util.List;

public class CommonConfigData extends BaseBean {

    public DataBean data;

    public static class DataBean {

        /*0为关闭  1为开启，引导拉下拉列表，作者中心出入口统一在活动中心
         * */
        public int showad;
        /**
         * sound_open is an int flag like showad, and nothing here turns either one into a boolean.
         */
        public int sound_open;
        /**
         * deposit, deposit_cps and deposit_newuser all use DepositBean, and the three month lists
         * all use MonthBean. Nothing in this class picks among the variants.
         */
        public DepositBean deposit;
        public DepositBean deposit_cps;
        public DepositBean deposit_newuser;
        public List<SplashBean> splash;
        public List<MonthBean> month;
        public List<MonthBean> month_cps;
        public List<MonthBean> month_newuser;
        public Agreement agreement;
        /**
         * chongzhi_set and chongzhi_set_cps hold amounts as Strings, so a caller must parse them
         * before doing arithmetic.
         */
        public List<String> chongzhi_set;

        //ad_filter 弹窗的过滤列表  可视
        public List<String> ad_filter;
        //签到逻辑说明
        public String sign_intro;
        //签到金额和逻辑
        public SignBean sign;
        //充值页面悬浮弹窗
        public List<Alert> alert;
        //内容页第二行（字数下面） 目前连载 会员
        public List<ContentPageNotice> content_page_notice;
        public List<String> chongzhi_set_cps;
        /**
         * newuser_present keeps separate settings for logged-in and not-logged-in users.
         */
        public NewuserPresentBean newuser_present;

        /**
         * type is an int while the three text fields are Strings; no text is built here.
         */
        public static class ContentPageNotice{
            public String title;
            public String msg_1;
            public String msg_2;
            public int type;
        }
        //location=charge 冲值页面
        //location=category 分类页面
        //id从1开始累加
        public static class Alert{
            /**
             * AlertData declares these same twelve fields in this order and adds clickTab after
             * them.
             */
            public int id;
            public String title;
            public String position;
            public String urlType;// 0为书籍  1为书单
            public String book_id;
            public String url;
            public String book_list;
            public String coupon;
            public String startTime;
            public String endTime;
            public String cover;
            public String tags;
        }

        /**
         * LoginBean and NoLoginBean differ only in the link key: cj_url in LoginBean, cjq_url in
         * NoLoginBean.
         */
        public static class NewuserPresentBean{

            public LoginBean login;
            public NoLoginBean no_login;

            public static class LoginBean{
                public int amount;
                public String intro;
                public String img;
                /**
                 * cjq_num is a String here, although MonthBean and PayBean declare cjq_num as an
                 * int.
                 */
                public String cjq_num;
                public String cj_url;
                public String login_img;
            }
            public static class NoLoginBean{
                public int amount;
                public String intro;
                public String img;
                public String cjq_num;
                public String cjq_url;
                public String login_img;
            }
        }

        /**
         * Both nested types carry type, days, amount and amount_month, all as Strings, so a value
         * such as days has to be parsed before counting.
         */
        public static class SignBean{
            /*逐月签到说明*/
            public List<TotalSignBean> total_sign;
            /*签到详情*/
            public List<MonthSignBean> month_sign;

            public static class MonthSignBean{
                //类型 1-正常签到币 2-奖励币 3-奖励优惠券 4-奖励blp
                public String type;
                //持续时间
                public String days;
                //总额
                public String amount;
                //每月获取
                public String amount_month;
            }
            public static class TotalSignBean{
                public String type;
                public String amount;
                public String days;
                public String amount_month;
            }
        }

        /**
         * Serializable, unlike the other nested types here. urlType is an int here, while
         * Alert.urlType is a String.
         */
        public static class SplashBean implements Serializable{
            public int id;
            public String url;
            public String startTime;
            public String endTime;
            public String cover;
            public String title;
            public int urlType;

            public String shareTips;
            public String share;
            public String shareicon;
            public String sharecontent;
            public String sharetitle;
            public String shareUrl;
            public String book_id;
        }

        /**
         * For each coupon kind (cjq, byq, bqk, djq) there is a count and a matching batch id.
         * money, kb and month are ints.
         */
        public static class MonthBean {
            /*
            "money":21,
            "kb":120,
            "tips":"买十赠二"
             */
            public int money;
            public int kb;
            public String tips;
            public String intro;
            public int month;
            public String cj_url;
            //赠送书券数量
            public int cjq_num;
            public int byq_num;
            public int bqk_num;
            public int djq_num;
            public int cjq_batch_id;
            public int byq_batch_id;
            public int bqk_batch_id;
            public int djq_batch_id;
        }

        /**
         * version is a String, so comparing it with another version needs string or parsed
         * comparison, not arithmetic.
         */
        public static class Agreement{
            public String version;
        }

        /**
         * first_pay and second_pay are two separate lists of the same PayBean type.
         */
        public static class DepositBean {

            public List<PayBean> first_pay;
            public List<PayBean> second_pay;

            /**
             * Carries min and max next to amount and ratio, plus a count and batch id for each
             * coupon kind. Nothing here checks that min is at most max or applies ratio.
             */
            public static class PayBean {

                public String tips;
                public int amount;
                public int ratio;
                public int batchId;
                public int byq_num;
                public int cjq_num;
                public int bqk_num;
                public int djq_num;
                public int max;
                public int min;
                public int byq_batch_id;
                public int cjq_batch_id;
                public int bqk_batch_id;
                public int djq_batch_id;
                public String cj_url;
                public int valid;
            }
        }
    }
}
