/*
 * Holds the reward comment area: a count, a pagestamp, the top reward comment and the comment
 * list.
 */
package com.ixneren.reader.model;

import java.util.List;

public class RewardAreaData {

    public int commentcount;
    public long pagestamp;
    public BookDetail.CommentBean maxreward;
    public List<BookDetail.CommentBean> commentlist;
}
