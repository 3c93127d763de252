package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>排行榜前三数据<p/>
 */

public class RankingListTop3 extends BaseBean {

    /**
     * data : {"type":1,"name":"周榜","icon":"","lists":[{"book_id":1914533,"book_name":"征战三国"}]}
     */

    public List<Rank> data;

    /**
     * data is a list of boards, each carrying its own short list of book ids and names.
     */
    public class Rank {
        public int type; //榜单类型 1: 周榜  2：月榜 3：总榜
        public List<Book> lists;//书籍信息列表
        public String name; //榜单名称
        public String icon; //榜单图标
    }

    public class Book {
        public long book_id; //书籍Id
        public String book_name; //书名
    }

}
