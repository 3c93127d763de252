/*
 * Single-chapter response: data holds the chapter text with its price and its subscribe, free and
 * vip flags, plus the ids of its book, its volume and the chapters on either side of it.
 */
package com.ixneren.reader.model;

import java.io.Serializable;

public class ChapterContent extends BaseBean {

    public Chapter data;

    /**
     * created_at is a long while updated_at is a String, so the two timestamps need different
     * handling. preId is an int while id and next_id are longs.
     */
    public class Chapter implements Serializable {
        /**
         * A fixed serialVersionUID keeps saved copies loadable after compatible field changes;
         * changing it makes copies saved earlier fail to deserialize.
         */
        private static final long serialVersionUID = 5222930732047557519L;
        /*是否订阅本章
            1	是
            0	否
         */
        public int subscribe;
        /*
        vip	付费章节
         */
        public String vip;
        /*
        是否免费
            1	是
            0	否
         */
        public int free;
        /*
        上章节ID
         */
        public int preId;
        /*本章ID*/
        public long id;
        /*所属书籍ID*/
        public long book_id;
        /*分卷ID*/
        public int volume_id;
        /*名称*/
        public String name;
        /*价格*/
        public int price;
        /*文本内容*/
        public String content;
        /*章节字数*/
        public int word_count;
        /*创建时间*/
        public long created_at;
        /*更新时间*/
        public String updated_at;
        /*状态*/
        public int status;

        /*下章*/
        public long next_id;
        /**
         * is_jingpin is a String, as it is in BookDetail.DataBean.
         */
        public String is_jingpin;
        public int limit_free;//限免活动，小于开始时间，大于结束时间
    }
}
