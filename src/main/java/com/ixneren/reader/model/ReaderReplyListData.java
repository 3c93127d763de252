/*
 * Wraps a list of ReaderPageData.Comment replies in the field replyList.
 */
package com.ixneren.reader.model;

import java.util.List;

public class ReaderReplyListData extends BaseBean {

    public List<ReaderPageData.Comment> replyList;
}
