/*
 * Each owned horn has its horn_user_id and an expiry time kept as a string.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * The horns the user owns.
 */
public class MyKitsResult extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int horn_user_id;
        public String expire_at;
    }
}
