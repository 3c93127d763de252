/*
 * Each entry gives a rewarder's avatar and nickname plus the amount, held as a string.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * A book's reward ranking.
 */
public class RewardRankResult extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String avatar;
        public String nick_name;
        public String amount;//元
    }
}
