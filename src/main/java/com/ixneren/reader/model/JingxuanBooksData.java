/*
 * Each entry adds a cover and an intro string to the fields inherited from BookBaseInfo.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * The store's hand-picked (精选) books.
 */
public class JingxuanBooksData extends BaseBean {

    public List<DataBean> data;

    public static class DataBean extends BookBaseInfo {
        public String cover;
        public String intro;
    }
}
