/*
 * A TextView that shows text with expressions parsed by FaceManager and turns each 《…》 title into
 * a clickable span. setText walks the string bracket pair by bracket pair, appending plain runs
 * through appendFormattedText and titles wrapped in BookTitleSpan, whose click calls
 * SearchActivity.startActivity with the bare title.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.SearchActivity;
import com.ixneren.reader.utils.face.FaceManager;

public class BookContentTextView extends TextView {
    public BookContentTextView(Context context) {
        this(context, null);
    }

    public BookContentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookContentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overloads rather than overrides setText(CharSequence): it clears text appended by an
     * earlier call and builds the new content by appending. A null content throws at indexOf.
     */
    public void setText(String content) {
        if (length() > 0 && getEditableText() != null) {
            getEditableText().clear();
        }
        while (true) {
            int i1 = content.indexOf("《");
            // Searching for 》 from the 《 index ignores any 》 before the first 《; e.g. "a》b《c》d"
            // appends "a》b" as plain text, "《c》" as a title, then "d".
            int i2 = content.indexOf("》", Math.max(i1, 0));
            // Only the first 《 and the first 》 after it are paired, and the remaining text is
            // re-scanned after each 》.
            if (i1 >= 0 && i2>=0){
                String str = content.substring(0, i1);
                appendFormattedText(str);

                SpannableString span1 = new SpannableString(content.substring(i1,i2+1));
                // The span covers the whole title, brackets included, whose length is i2 + 1 - i1.
                span1.setSpan(new BookTitleSpan(span1.toString()), 0, i2+1 - i1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                append(span1);
                // LinkMovementMethod is needed for clicks on the ClickableSpan to reach onClick.
                setMovementMethod(LinkMovementMethod.getInstance());
                // The loop ends when no 《 is left, or no 》 follows it, and that tail is appended
                // as plain formatted text.
                content = content.substring(i2+1);
            }else {
                String str = content.substring(0);
                appendFormattedText(str);
                break;
            }
        }
    }

    private void appendFormattedText(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        SpannableString result = FaceManager.getInstance().parseExpressions(getContext(), str);

        // Replacing with the parsed result keeps the spans parseExpressions added.
        builder.replace(0, builder.length(), result);
        append(builder);
    }

    /**
     * An inner class so it can use the view's context for colors and for starting the search.
     */
    class BookTitleSpan extends ClickableSpan {
        private String name;

        public BookTitleSpan(String name) {
            this.name = name;
        }

        // 绘制样式
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (getContext() != null) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.main));
            } else {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_button_bg_normal));
            }
            ds.setUnderlineText(false);//去掉下划线
        }

        // 点击跳转
        @Override
        public void onClick(View widget) {

            // Every 《 and 》 is stripped, so 《Foo》 passes Foo.
            SearchActivity.startActivity(getContext(), name.replaceAll("》", "").replaceAll("《", ""), "", 1);
        }
    }
}
