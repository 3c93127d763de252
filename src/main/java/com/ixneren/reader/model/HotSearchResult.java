/*
 * Holds the hot-search and bookshelf discovery data: data names the block and holds four keyed
 * sections, each a named list of SearchDetailData entries that may point at a keyword, a book, an
 * author or a link.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>热门搜索 、书架发现<p/>
 */

public class HotSearchResult extends BaseBean {

    public SearchData data;

    public class SearchData {
        public int type;
        public String name;
        public String title;
        public SearchListData lists;

    }

    /**
     * The four sections share one type, so a screen reads whichever sections it shows and ignores
     * the rest.
     */
    public class SearchListData {
        //兴趣推荐
        public SearchListDetailData interest;

        //预搜索关键词
        public SearchListDetailData pre_search;

        //猜你喜欢（热门搜索中部的热门推荐）
        public SearchListDetailData extend;

        //热搜书籍 （viewpager）
        public SearchListDetailData hot;
    }

    public class SearchListDetailData {
        public String name;

        public List<SearchDetailData> lists;
    }

    /**
     * One entry shape serves all four sections, so fields a section does not send stay null.
     */
    public class SearchDetailData {
        public String key;
        public String target;
        public String book_id;
        public String author_id;
        public String author_name;
        public String book_name;
        public String cover;
        public String start_time;
        public String end_time;
        public String url_type;
        public String url;
        public String book_list;
    }

}
