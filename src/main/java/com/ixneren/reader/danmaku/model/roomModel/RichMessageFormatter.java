/*
 * Builds one styled text from a list of message parts: each part's content is appended in list
 * order, then a size span and, when asked, a bold span are laid over the whole joined text.
 */
package com.ixneren.reader.danmaku.model.roomModel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * Joins the parts of a rich danmaku message into one text of the given size in pixels, bold when
 * asked.
 */
public class RichMessageFormatter {
    private RichMessageFormatter() {
    }

    public static CharSequence format(Context context, List<RichMessage> messages, int textSize, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (RichMessage message : messages) {
            // Null parts and parts with null content are skipped instead of failing; an empty list
            // gives an empty text.
            if (message != null && message.getContent() != null) {
                builder.append(message.getContent());
            }
        }
        // The spans are set only after every part is appended so they cover the full length;
        // inclusive start means text later inserted at the front takes the same size.
        builder.setSpan(new AbsoluteSizeSpan(textSize), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
