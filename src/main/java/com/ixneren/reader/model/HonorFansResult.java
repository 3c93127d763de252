/*
 * Holds the contribution ranking: data pairs the user's own fans_info entry with fans_rank, a
 * paged list of HonorFansItemData rows and its paging counters.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 *  贡献点
 */

public class HonorFansResult extends BaseBean {

    public HonorFansData data;

    public class HonorFansData {
        public HonorFansInfo fans_info;

        public HonorFansListData fans_rank;
    }

    public class HonorFansInfo{
        public String uid;
        public String title;
        public long rank_num;
        public long score;
        public int level;
    }

    public class HonorFansListData{
        /**
         * cur_page : 1
         * total_page : 17
         * total_num : 41
         * num : 20
         */

        public HonorFansListOthersDta others_data;

        public List<HonorFansItemData> lists;
    }

    /**
     * Paging counters used as sent; nothing here derives total_page from total_num and num.
     */
    public class HonorFansListOthersDta{
        public int cur_page;
        public int total_page;
        public int total_num;
        public int num;
    }

}
