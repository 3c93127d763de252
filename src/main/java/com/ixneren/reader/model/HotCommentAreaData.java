/*
 * Holds one page of hot comments together with the total comment count and a pagestamp value.
 */
package com.ixneren.reader.model;

import java.util.List;

public class HotCommentAreaData {

    public long pagestamp;
    public int commentcount;//评论总数
    public List<BookDetail.CommentBean> commentlist;

}
