/*
 * Shows bracketed expression texts inside comment text as inline pictures. A fixed list of Face
 * entries pairs each drawable with its text. parseExpressions scans a string for bracketed runs
 * and covers each run that equals a listed text with an 18dp picture. createFaceSpan covers one
 * chosen text with its picture at a TextView's text size. Both build the span through imageSpan,
 * which draws the drawable into a new square bitmap.
 */
package com.ixneren.reader.utils.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.utils.DensityUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The comment expressions: a text such as "[微笑]" shows as its picture. Text in brackets that
 * names no expression stays text.
 */
public class FaceManager {

    private static FaceManager instance;

    /**
     * Matches an opening bracket, one or more characters that are not brackets, and a closing
     * bracket. So in "[[赞]" only "[赞]" matches, and "[]" never matches.
     */
    private static final Pattern FACE_TEXT = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * The list order is the picker's cell order. The list is unmodifiable, so callers of getFaces
     * cannot reorder or change it.
     */
    private final List<Face> faces = Collections.unmodifiableList(Arrays.asList(
            new Face(R.drawable.face_smile, "[微笑]"),
            new Face(R.drawable.face_laugh, "[大笑]"),
            new Face(R.drawable.face_cry, "[流泪]"),
            new Face(R.drawable.face_angry, "[发怒]"),
            new Face(R.drawable.face_surprise, "[惊讶]"),
            new Face(R.drawable.face_shy, "[害羞]"),
            new Face(R.drawable.face_like, "[赞]"),
            new Face(R.drawable.face_love, "[爱心]")));

    public static synchronized FaceManager getInstance() {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    /** Every expression, in the order the picker shows them. */
    public List<Face> getFaces() {
        return faces;
    }

    /** The expression's text, shown as its picture at the text size of view. */
    public SpannableString createFaceSpan(Context context, int id, String text, TextView view) {
        SpannableString span = new SpannableString(text);
        // The picture replaces the whole of text. Its square side is the view's text size in
        // pixels, cut down to an int.
        span.setSpan(imageSpan(context, id, (int) view.getTextSize()), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** str with each expression text in it shown as its picture. */
    public SpannableString parseExpressions(Context context, String str) {
        SpannableString span = new SpannableString(str == null ? "" : str);
        // Converted to pixels once, so every picture in the string has the same size, whatever the
        // text size of the view that shows it.
        int size = DensityUtils.dip2px(context, 18);
        Matcher m = FACE_TEXT.matcher(span);
        // Matches do not overlap. A bracketed run that names no expression gets no span and stays
        // as text, and the scan goes on after it.
        while (m.find()) {
            for (Face face : faces) {
                // A linear search through the list; break stops at the first face whose text
                // equals the match.
                if (face.getText().equals(m.group())) {
                    span.setSpan(imageSpan(context, face.getId(), size), m.start(), m.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return span;
    }

    private ImageSpan imageSpan(Context context, int id, int size) {
        Drawable drawable = context.getResources().getDrawable(id);
        // Each span gets its own bitmap. size must be above zero, because createBitmap rejects a
        // zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return new VerticalCenterImageSpan(context, bitmap, ImageSpan.ALIGN_BOTTOM);
    }
}
