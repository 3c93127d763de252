package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>排行榜数据<p/>
 */

public class RankingList extends BaseBean {

    public List<Book> data;

    public class Book {
        public long id;
        public long book_id ;
        public long last_update_chapter_date;//最新章节时间 毫秒级
        public long month_value;//月榜 书籍数值
        public long total_value;//总榜 书籍数值
        public long week_value;//周榜 书籍数值
        /**
         * createDate and authLevel are camelCase, so they fill only from keys spelled exactly that
         * way.
         */
        public long createDate;//创建时间
        public int coefficient;
        public int default_value;//默认值
        public int fans_title;//粉丝头衔
        public int del_flag;//删除标志
        public int list_value;//榜单值
        public String author_name;//作者名
        public String authLevel;//作者级别
        public String book_name;//书名
        /**
         * book_status and site are codes kept as text, so compare them as strings such as "2", not
         * as numbers.
         */
        public String book_status; //连载状态：1 连载中  2 完本
        public String book_status_no;
        public String category_1;//白说男 女
        public String category_2;//书籍分类
        public String category_name_1;//书籍分类
        public String category_name_2;//书籍分类
        public String cover;//书籍封面
        public String intro; //简介
        public String last_update_chapter_name; //更新章节名
        public String site; //站点  1原创   2经典  3影视
        public String site_name;//站点名称
    }

}
