// Replacement for the baiiu DropDownMenu: a row of menu titles, each opening its filter panel over the content below.
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The children given in a layout are the content; they sit below the titles. Tapping a title
 * opens that menu's panel over the content (tapping it again, or the dimmed area, closes it).
 */
public class DropDownMenu extends RelativeLayout {
    private static final int TITLE_COLOR = 0xFF333333;
    private static final int OPEN_TITLE_COLOR = 0xFFFF4A42;

    private final LinearLayout titleBar;
    private final FrameLayout overlay;
    private final FrameLayout panelContainer;
    private final List<TextView> titles = new ArrayList<>();
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBar = new LinearLayout(context);
        titleBar.setId(View.generateViewId());
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(0xFFFFFFFF);
        overlay = new FrameLayout(context);
        View mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setOnClickListener(v -> close());
        overlay.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        panelContainer = new FrameLayout(context);
        overlay.addView(panelContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        overlay.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachParts();
    }

    private void attachParts() {
        if (titleBar.getParent() != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.addRule(BELOW, titleBar.getId());
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        barParams.addRule(ALIGN_PARENT_TOP);
        addView(titleBar, barParams);
        LayoutParams overlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayParams.addRule(BELOW, titleBar.getId());
        addView(overlay, overlayParams);
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        attachParts();
        close();
        titleBar.removeAllViews();
        titles.clear();
        panelContainer.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(TITLE_COLOR);
            title.setText(adapter.getMenuTitle(i));
            title.setOnClickListener(v -> {
                if (openPosition == position) {
                    close();
                } else {
                    open(position);
                }
            });
            titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            titles.add(title);

            View panel = adapter.getView(i, panelContainer);
            if (panel == null) {
                panel = new View(getContext());
            }
            if (panel.getParent() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                params.bottomMargin = adapter.getBottomMargin(i);
                panelContainer.addView(panel, params);
            }
            panel.setVisibility(GONE);
        }
    }

    private void open(int position) {
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            panelContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? OPEN_TITLE_COLOR : TITLE_COLOR);
        }
        openPosition = position;
        overlay.setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return overlay.getVisibility() == VISIBLE;
    }

    public void close() {
        overlay.setVisibility(GONE);
        for (int i = 0; i < panelContainer.getChildCount(); i++) {
            panelContainer.getChildAt(i).setVisibility(GONE);
        }
        for (TextView title : titles) {
            title.setTextColor(TITLE_COLOR);
        }
        openPosition = -1;
    }

    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < titles.size()) {
            titles.get(position).setText(text);
        }
    }
}
