/*
 * Gson-mapped sign-in response: data gives the sign state, day counts, prompt strings and
 * award_str, a list of award entries each with a status and a highlight flag.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新版签到数据响应
 */

public class NewUserSignResult extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int is_sign;//是否签到
        public int d_num;//获得奖励的签到天数 1，2，3
        public int sign_num;//当前已签到天数1
        public String d_str;//签到结果提示语句，后台数据
        public String sign_str;//签到成功后提示语句
        public String uid;

        /**
         * title :
         * intro : 签到3天可以领取
         * status : 1
         * key : xyb
         * is_highlight : 1
         */
        public List<AwardStrBean> award_str;

        public static class AwardStrBean {
            public String title;
            public String intro;
            /**
             * The JSON key status binds to statusX; is_highlight stays an int flag, 0 when the key
             * is absent.
             */
            @SerializedName("status")
            public int statusX;
            public String key;
            public int is_highlight;
        }
    }
}
