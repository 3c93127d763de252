/*
 * Fills comment-list rows for the BaseListAdapter from BookDetail.CommentBean items, using the
 * first entry of each bean's lists for avatar, nickname, summary, reply time and reply count, and
 * opening that comment's detail on tap.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.TimeUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseItemViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseListAdapter;

import java.text.SimpleDateFormat;

/**
 * 详情评论列表适配器
 */

public class ReaderBookCommentListAdapter extends BaseListAdapter<BookDetail.CommentBean> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ReaderBookCommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseItemViewHolder<BookDetail.CommentBean>(parent, R.layout.item_comment_list) {
            @Override
            public void setData(BookDetail.CommentBean bean) {
                super.setData(bean);
                // A row is a book's comments by the reader: it shows the newest of them.
                BookDetail.CommentBean.ListsBean comment = bean.lists.get(0);
                // bean.lists must hold at least one entry, or get(0) throws. The summary is parsed
                // as HTML, and last_reply_date is shown as elapsed time by
                // TimeUtils.formatTimeAgo.
                setCircleImageUrl(R.id.avatar_img, comment.marks.avatar, R.drawable.default_headicon)
                        .setText(R.id.username, comment.marks.nick_name)
                        .setText(R.id.content, Html.fromHtml(comment.summary))
                        .setText(R.id.publishtime, TimeUtils.formatTimeAgo(comment.last_reply_date))
                        .setText(R.id.reply_text, comment.reply_count + "");
                // The detail screen receives the book id, the comment id as a String, and the
                // commenter's level.
                ClickUtils.setThrottledClickListener(getItemView(), v ->
                        BookCommentDetailActivity.startActivity(getContext(), comment.book_id, comment.id + "", comment.marks.level));
            }
        };
    }
}
