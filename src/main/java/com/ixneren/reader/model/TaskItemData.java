package com.ixneren.reader.model;

public class TaskItemData {
    /**
     * text:  此享朋友圈任务暂未开放
     field: shareGroup
     title: 分享至朋友圈
     num: 0
     state: false
     */
    public String text;
    public String field;
    public String title;
    /**
     * Gson reads a JSON boolean such as false into this String as "false", so compare against
     * text.
     */
    public String state;
    public int num;
    public String url;
    public long book_id;
}
