/*
 * Binds the replies of one comment into item_comment_reply rows: each row shows an avatar, a
 * nickname, the reply text stripped of HTML, a relative time, a floor label and a level icon
 * looked up in levelMap. A separate helper, setSpanText, builds styled text for a
 * BookContentTextView. It expands face expressions through FaceManager, colors @mentions with
 * dealExpression and copies web-link spans from the view's current text onto the new text as
 * UrlClickSpan. It then makes those spans clickable. setSpanText compiles the mention pattern and
 * hands it to dealExpression.
 */
package com.ixneren.reader.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.CommentDetail;
import com.ixneren.reader.utils.LogUtils;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.TimeUtils;
import com.ixneren.reader.utils.face.FaceManager;
import com.ixneren.reader.view.BookContentTextView;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.webview.UrlClickSpan;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 回复列表
 */

public class CommentDetailListAdapter extends BaseRecyclerAdapter<CommentDetail.Reply> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Maps a parsed user level to a drawable resource id; SparseIntArray.get returns 0 for any
     * level without an entry, including the fallback -1.
     */
    SparseIntArray levelMap = new SparseIntArray();

    public CommentDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CommentDetail.Reply>(parent, R.layout.item_comment_reply) {
            @Override
            public void setData(CommentDetail.Reply item) {
                super.setData(item);

                holder.setCircleImageUrl(R.id.avatar_img, item.marks.avatar, R.drawable.default_headicon)
                        .setText(R.id.username, item.marks.nick_name)
                        .setBookContentText(R.id.content, Html.fromHtml(item.content).toString())
                        .setText(R.id.publishtime, TimeUtils.formatTimeAgo(item.created_at))
                        .setText(R.id.bookclub_reply_index, String.valueOf(item.floorId) + "楼");
                ClickUtils.setThrottledClickListener(holder.itemView.findViewById(R.id.avatar_layout), v -> {

                });
                LogUtils.i("tester", "==========item.marks.level========"+item.marks.level);
                // The level stays -1 when the text is empty or not an integer; for example, "abc"
                // throws NumberFormatException, which is caught and printed so binding continues.
                int level = -1;
                if(!TextUtils.isEmpty(item.marks.level)) {
                    try {
                        level = Integer.parseInt(item.marks.level);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.setImageResource(R.id.user_level_icon_iv, levelMap.get(level));
            }
        };
    }


    /**
     * Order matters: expressions are expanded first, then mention colors are applied to the
     * expanded text, and URL spans are added last on top of both.
     */
    public void setSpanText(BookContentTextView textView, Context context, String htmlStr) {
        SpannableStringBuilder regionsb = new SpannableStringBuilder();
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(htmlStr);
        // Matches a half-width or full-width at sign followed lazily by any characters up to the
        // first whitespace or the end of text; for "hi @tom ok" the match is "@tom " at 3..8,
        // including the trailing space.
        Pattern pattern = Pattern.compile("[@＠](.*?)(\\s|$)", Pattern.CASE_INSENSITIVE);
        ssbuilder.replace(0, ssbuilder.length(), FaceManager.getInstance().parseExpressions(context, htmlStr));
        ssbuilder = dealExpression(ssbuilder, pattern, 0);
        try {
            // Link spans are read from the text the view already shows, not from htmlStr, and
            // their start and end offsets are reused unchanged on the new builder.
            CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                Spannable sp = (Spannable) text;
                URLSpan[] amount = sp.getSpans(0, text.length(), URLSpan.class);
                for (URLSpan span : amount) {
                    String url = span.getURL();
                    if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                        UrlClickSpan tempSpan = new UrlClickSpan(context, url);
                        int start = sp.getSpanStart(span);
                        int end = sp.getSpanEnd(span);
                        if (start != -1 || end != -1) {
                            ssbuilder.setSpan(tempSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        regionsb.append(ssbuilder);
        textView.setText(regionsb);
        textView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
        // LinkMovementMethod lets UrlClickSpan and the other clickable spans in the text receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("ResourceAsColor")
    private SpannableStringBuilder dealExpression(SpannableStringBuilder texts, Pattern sinaPatten, int start) {
        Matcher matcher = sinaPatten.matcher(texts);
        while (matcher.find()) {
            String key = matcher.group();
            // Matches before start lie in a region an enclosing call is already scanning, so they
            // are skipped here.
            if (matcher.start() < start) {
                continue;
            }
            if (!TextUtils.isEmpty(key)) {
                // key.length() equals matcher.end() minus matcher.start(), so end is the exclusive
                // end of the match; for "@tom " at 3 it is 8.
                int end = matcher.start() + key.length();
                // 给匹配到的@内容上色
                ForegroundColorSpan span = new ForegroundColorSpan(0xFF00A0E9);
                texts.setSpan(span, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The nested call builds a fresh matcher over the same text and handles only
                // matches from end onward, while this loop also continues from its own position.
                if (end < texts.length()) {
                    //截取下一个
                    dealExpression(texts, sinaPatten, end);
                }
            }
        }
        return texts;
    }

}
