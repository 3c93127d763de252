/*
 * Book-list detail response. The data object implements Sharable itself, so it can be passed to
 * sharing code without its envelope. Its recommend groups each carry a single data entry and a
 * list of entries.
 */
package com.ixneren.reader.model;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class BookListDetailResult extends BaseBean {

    public BookListDetailData data;

    public class BookListDetailData implements Sharable {

        public String id;
        public String name;
        public String type;
        public String cover;
        public String title;
        public String start_time;

        public String end_time;
        public String sub_title;
        public String content;
        public List<Recommend> recommend;


        /**
         * Uses sub_title as the thumbnail value. None of the four share methods here uses media.
         */
        @Override
        public String getSharedThumb(SHARE_MEDIA media) {
            return sub_title;
        }

        @Override
        public String getShareTitle(SHARE_MEDIA media) {
            return title;
        }

        @Override
        public String getShareContent(SHARE_MEDIA media) {
            return content;
        }

        /**
         * Always returns null, so any caller must cope with a share link that is not present.
         */
        @Override
        public String getShareUrl(SHARE_MEDIA media) {
            return null;
        }
    }

    /**
     * Each group has both a single data entry and a lists list; nothing here decides which of the
     * two is filled.
     */
    public class Recommend{
        public String name;
        public String type;
        public RecommendData data;
        public List<RecommendData> lists;

    }

    /**
     * Every field, including book_id and author_id, is a String.
     */
    public class RecommendData{
        public String recommend_content;
        public String author_id;
        public String recommend_title;
        public String book_id;
        public String author_intro;
        public String book_name;
        public String category_name_1;
        public String author_banner;
        public String cover;
        public String target;
        public String recommend_banner;
        public String book_recommend_reason;
        public String author_name;
        public String urlType;
        public String category_name_2;
        public String intro;
    }
}
