/*
 * A text label for a single book tag. The constructor sets the text and then styles it for one of
 * two size modes. setBackground picks a background drawable and text colour by cycling the tag's
 * index through three slots. Layout params are LinearLayout ones, so the parent should be a
 * LinearLayout.
 */
package com.lordalio.module.discover.category.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;

public class BookTagView extends TextView {

    /**
     * Only MODE_SMALL and MODE_MIDDLE are checked in the constructor. MODE_LARGE, or any other
     * value, leaves the view with just its text and default styling, layout params and background.
     */
    public static final int MODE_LARGE = 30;

    public static final int MODE_MIDDLE = 12;

    public static final int MODE_SMALL = 6;

    private Context ctx;

    private int index;

    /**
     * Indexed by index % 3, so this array and textColor must each hold at least three entries.
     */
    int[] color = { R.drawable.hotauthor_tagsettings_shape_1,
            R.drawable.hotauthor_tagsettings_shape_2, R.drawable.hotauthor_tagsettings_shape_3 };

    /**
     * All three entries parse the same value, so only the background changes from tag to tag.
     */
    int[] textColor = { Color.parseColor("#FF787878"),
            Color.parseColor("#FF787878"), Color.parseColor("#FF787878") };

    public BookTagView(Context context, String name, int mode, int index) {
        super(context);
        ctx = context;
        this.index = index;
        this.setText(name);

        if (mode == MODE_SMALL) {
            initSmallView();
        } else if (mode == MODE_MIDDLE) {
            initMiddleView();
        }
    }

    private void initMiddleView() {
        int textSize = 12;
        setTextSize(textSize);
        setGravity(Gravity.CENTER);
        // Padding and margins are raw pixel values, not density-scaled dp.
        setPadding(24, 6, 24, 6);
        setBackground();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        setLayoutParams(params);
    }

    private void initSmallView() {
        int textSize = 10;

        setTextSize(textSize);
        setGravity(Gravity.CENTER);
        setBackground();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 20, 0);
        setLayoutParams(params);
    }

    /**
     * The stored index is replaced by its remainder before use, so later calls use the reduced
     * value. For example, index 4 becomes 1 and selects the second shape. A negative index would
     * give a negative remainder and fail the array lookup.
     */
    public void setBackground() {
        index = index % 3;
        setTextColor(textColor[index]);
        setBackgroundResource(color[index]);
    }
}
