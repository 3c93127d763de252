/*
 * Binds top-level comments into item_comment_list rows: a source label from the platform id, the
 * chosen and pinned badges, the avatar, nickname, HTML-rendered summary, relative time of the last
 * reply, the reply count and a level icon. Tapping a row opens BookCommentDetailActivity with the
 * book id, the comment id as a string and the parsed level. When the summary contains the reward
 * tag, the content is reset to the raw summary with an icon drawn over the last tag.
 */
package com.ixneren.reader.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.TimeUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;

/**
 * 评论列表
 */

public class CommentListAdapter extends BaseRecyclerAdapter<CommentAreaData.Comment> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Maps a parsed level to a drawable id; SparseIntArray.get yields 0 for any level without an
     * entry, including -1.
     */
    SparseIntArray levelMap = new SparseIntArray();

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CommentAreaData.Comment>(parent, R.layout.item_comment_list) {
            @Override
            public void setData(CommentAreaData.Comment comment) {
                super.setData(comment);

                // Platform ids 2 and 3 pick the Android and iPhone labels; any other id keeps this
                // default label.
                String result = "17k.com";
                switch (comment.platform_id) {
                    case 2:
                        result = "Android客户端";
                        break;
                    case 3:
                        result = "iPhone客户端";
                        break;
                    default:
                        break;
                }

                // Each badge is set to VISIBLE or GONE on every bind, because a recycled holder
                // may still show a badge left by a previous comment.
                if (comment.is_prime == 1) {
                    holder.setVisible(R.id.iv_comment_chosen, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.iv_comment_chosen, View.GONE);
                }

                if (comment.is_top == 1) {
                    holder.setVisible(R.id.iv_comment_top, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.iv_comment_top, View.GONE);
                }

                holder.setCircleImageUrl(R.id.avatar_img, comment.marks.avatar, R.drawable.default_headicon)
                        .setText(R.id.username, comment.marks.nick_name)
                        .setText(R.id.content, Html.fromHtml(comment.summary))
                        .setText(R.id.publishtime, TimeUtils.formatTimeAgo(comment.last_reply_date))
                        .setText(R.id.tv_reply_source, "来自：" + result)
                        .setText(R.id.reply_text, comment.reply_count + "");
                // Falls back to -1 when the level text is empty or fails to parse; the exception
                // is printed and binding continues.
                int level = -1;
                if(!TextUtils.isEmpty(comment.marks.level)) {
                    try {
                        level = Integer.parseInt(comment.marks.level);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.setImageResource(R.id.user_level_icon_iv, levelMap.get(level));
                // Copied into an effectively final local because the click lambda cannot capture
                // level, which is reassigned above.
                int finalLevel = level;
                ClickUtils.setThrottledClickListener(holder.itemView, v -> {
                    BookCommentDetailActivity.startActivity(mContext, comment.book_id, comment.id + "", finalLevel);
                });
                ClickUtils.setThrottledClickListener(holder.itemView.findViewById(R.id.avatar_layout), v -> {

                });
                holder.getItemView().setBackgroundResource(R.drawable.concept_card_bg_selector_nonormal);

                // 将[打赏]替换为打赏图标
                String text = comment.summary;
                if(!TextUtils.isEmpty(text) && text.contains("[打赏]")){
                    // A space is inserted after each tag occurrence, for example "[打赏]thanks"
                    // becomes "[打赏] thanks".
                    String text2 = text.replace("[打赏]", "[打赏] ");
                    ImageSpan imgSpan = new ImageSpan(mContext, R.drawable.reward_comment_icon);
                    SpannableString spanString = new SpannableString(text2);
                    // The ImageSpan covers only the last occurrence: in "[打赏] thanks" lastIndexOf
                    // returns 0 and the span covers 0..4, the four characters of the tag, while
                    // any earlier tags stay as text.
                    spanString.setSpan(imgSpan, text2.lastIndexOf("[打赏]"), text2.lastIndexOf("[打赏]") + "[打赏]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // This replaces the HTML-rendered content set above with the raw summary, so
                    // markup is not rendered on rows that carry the tag.
                    holder.setText(R.id.content, spanString);
                }

            }
        };
    }
}
