/*
 * Builds a title bar by inflating custom_toolbar into itself and configuring it from XML
 * attributes: a title string and two integer codes for the side icons. A left code of 0 hides the
 * back icon, and the default 1 keeps it. A right code of 0, the default, hides the right icon; 2
 * and 3 set the search and share images; 1 or any other value leaves the layout's image.
 */
package com.ixneren.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.reader.R;

public class TitleBar extends RelativeLayout {

    private final View inflatedView;
    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_title;
    private TypedArray attributes;

    public TitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root, inflate attaches the layout and returns this, so inflatedView is the
        // TitleBar itself.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = attributes.getString(2);
        int left_res = attributes.getInteger(0, 1);
        int right_res = attributes.getInteger(1, 0);

        tv_title = inflatedView.findViewById(R.id.tv_title);
        iv_left = inflatedView.findViewById(R.id.iv_left);
        iv_right = inflatedView.findViewById(R.id.iv_right);

        tv_title.setText(title);

        switch (left_res) {
            case 0:
                iv_left.setVisibility(GONE);
                break;
            case 1:
                break;
        }
        switch (right_res) {
            case 0:
                iv_right.setVisibility(GONE);
                break;
            case 1:
                break;
            case 2:
                iv_right.setImageResource(R.drawable.search_bar_icon);
                break;
            case 3:
                iv_right.setImageResource(R.drawable.ic_menu_share);
                break;
        }


        // Tapping the left icon finishes the host, so the context must be an Activity; otherwise
        // the cast throws on the first tap.
        iv_left.setOnClickListener(v -> ((Activity) context).finish());
        iv_right.setOnClickListener(v -> {

        });
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
}
