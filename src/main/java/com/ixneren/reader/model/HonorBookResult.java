/*
 * Gson-mapped honor data for a user: data bundles red-packet gift counts, the reader's title level
 * and name, and total and weekly rank, while list carries separate item rows.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HonorBookResult extends BaseBean {

    /**
     * hongbao_info : {"hb":10,"hb_8":10,"hb_38":3,"hb_100":2,"hb_500":1,"hb_1000":1,"hb_2000":0}
     * book : {"title_level":0,"title_name":"普通读者"}
     * total_rank : {"rank_num":"10000","degree":10000}
     * week_rank : {"rank_num":"10000","degree":10000}
     */

    public HonorBookData data;

    public List<HonorBookItemData> list;

    public class HonorBookData {
        /**
         * title_level : 0
         * title_name : 普通读者
         */

        public GiftInfo hongbao_info;

        public LevelData book;

        public TotalRank total_rank;

        public WeekRank week_rank;
    }

    /**
     * Counts per gift key; a key missing from the JSON leaves its int at 0, the same as a real
     * zero.
     */
    public class GiftInfo {
        public int hb;
        public int hb_8;
        public int hb_38;
        public int hb_100;
        public int hb_500;
        public int hb_1000;
        public int hb_2000;
    }

    public class LevelData {
        public int title_level;
        public String title_name;
    }

    public class TotalRank {
        public String rank_num;
        /**
         * The JSON key degree is bound to amount, a long, so the sample's 10000 lands here, while
         * rank_num stays a String such as "10000".
         */
        @SerializedName("degree")
        public long amount;
    }

    public class WeekRank {
        public String rank_num;
        @SerializedName("degree")
        public long amount;
    }
}
