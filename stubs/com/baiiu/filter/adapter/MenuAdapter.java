// Replacement for the baiiu DropDownMenu's MenuAdapter: the menus' count and titles, and each menu's drop-down panel.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space left free under the panel of this menu, in pixels. */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
