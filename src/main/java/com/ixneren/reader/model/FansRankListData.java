/*
 * Response whose page.recordWithIndex lists ranking entries; each entry's data sits one level down
 * in obj, with icon and nick beside the value and place.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * One page of a book's fans ranking.
 */
public class FansRankListData extends BaseBean {

    public Page page;

    public static class Page {
        public List<Record> recordWithIndex;

        public static class Record {
            public Obj obj;

            public static class Obj {
                public String icon;
                public String nick;
                public long num;//粉丝值
                public int pos;//名次
            }
        }
    }
}
