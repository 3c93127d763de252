package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>
 *  阅读页 - 评论书籍
 * </p>
 */

public class ReaderBookCommentListData {
    public long pagestamp;

    /**
     * The key here is commentList, not commentlist as in the other comment payloads.
     */
    public List<BookDetail.CommentBean> commentList;
}
