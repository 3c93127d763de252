/*
 * Response model for a list of sections, each with a name, title, icon, target, int type and a
 * list of Book entries. Book is a flat record of book, share and display fields. ADBOOK extends it
 * with an ADProxy, so an ad entry can sit in the same List<Book> as ordinary books.
 */
package com.ixneren.reader.model;

import com.belsara.gluepudding.ad.ADProxy;

import java.util.List;

public class WellChosenData extends BaseBean {
    public List<WellChosenItem> data;

    /**
     * Non-static inner class, so each instance is bound to an enclosing WellChosenData instance.
     */
    public class WellChosenItem {
        public String name;
        public String title;
        public String icon;
        public String end_time;
        public String target;
        public int type;
        public List<Book> lists;
    }

    /**
     * Because lists is typed List<Book>, code that reaches adProxy needs an instanceof check and a
     * cast first.
     */
    public static class ADBOOK extends Book{
        public ADProxy adProxy;
    }

    public static class Book {
        public long book_id;
        public long author_id;
        public String author_name;
        public String book_name;
        public String category_name_2;
        public long count;
        public String sub_title;
        public int cur_kb;
        public int old_kb;
        public String intro;
        public long hb_week;
        public long click_member_week;
        public long redbao;
        public String cover;
        public String cover_syt;
        public String cover_17k;
        public String share;
        public String shareTips;
        public String shareUrl;
        public String sharetitle;
        public String sharecontent;
        public String shareicon;
        public String url;
        public String name;
        public String tag;
        public String urlType;

        public int type;
        public String title;
        public String content;
        public boolean isAD;
        public String target;
        public String startTime;
        public String endTime;
    }
}
