/*
 * Gson-mapped response for a paged book list: data carries the paging counters in others_data and
 * the current page's books in lists, and each list entry holds one book's ids, names, cover, price
 * fields and sale window.
 */
package com.ixneren.reader.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinishedBookList extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * cur_page : 1
         * total_page : 8
         * total_num : 8
         * num : 10
         */

        public OthersDataBean others_data;

        public List<ListsBean> lists;

        public static class OthersDataBean {
            /**
             * 当前页 / 总页数 /  总数量
             */
            @SerializedName("cur_page")
            public int cur_pageX;
            @SerializedName("total_page")
            public int total_pageX;
            @SerializedName("total_num")
            public String total_numX;
            @SerializedName("num")
            public int numX;
        }

        /**
         * The kb price fields are ints, so Gson accepts a quoted number but fails the whole
         * response on a non-numeric value.
         */
        public static class ListsBean {
            /**
             * 书籍名称/ 作者笔名 / 作者编号 / 书籍编号 / 封面 作品信息
             */
            public long book_id;
            public String book_name;
            /**
             * 作者笔名
             */
            public String author_name;
            /**
             * 作者编号
             */
            public long author_id;
            /**
             * author_id and book_id are longs, wide enough for ids above the int limit 2147483647.
             */
            public String cover;
            public int cur_kb;
            public int old_kb;
            public int original_sell_kb;
            public int sale_sell_kb;
            public int sell_kb;
            public String sale_start_time;
            public String sale_end_time;
            public String start_time;
        }
    }
}
