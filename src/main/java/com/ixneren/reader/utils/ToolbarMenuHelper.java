/*
 * Adjusts the item views of a Toolbar's action menu. disableMenuLongClick only removes long-click
 * listeners. bindMenuPopup also makes each image item toggle a dropdown popup with three bookshelf
 * entries: import a local book, Wi-Fi transfer, and manage the shelf. Each entry dismisses the
 * popup and starts its activity. The scans are posted to the toolbar's message queue so they run
 * after pending layout, when the menu item views exist. Only the first ActionMenuView child is
 * processed.
 */
package com.ixneren.reader.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.ImportLocalBook;
import com.ixneren.reader.ui.activity.ManageBookshelfActivity;
import com.ixneren.reader.ui.activity.WifiBookActivity;

public class ToolbarMenuHelper {

    public static void disableMenuLongClick(Toolbar toolbar) {
        if (toolbar == null)
            return;

        // Deferred so the child scan sees the laid-out menu; a null toolbar returned above without
        // posting anything.
        toolbar.post(() -> {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                    ActionMenuView actionMenuView = (ActionMenuView) toolbar.getChildAt(i);
                    for (int j = 0; j < actionMenuView.getChildCount(); j++) {
                        View item = actionMenuView.getChildAt(j);
                        // Removes whatever long-press handler each item view already had.
                        item.setOnLongClickListener(null);
                    }
                    break;
                }
            }
        });
    }

    public static void bindMenuPopup(Toolbar toolbar) {
        if (toolbar == null)
            return;

        // One popup is created per call and shared by every image item, so tapping any of them
        // toggles the same window.
        PopupWindow menuPopup = createMenuPopup(toolbar.getContext());
        toolbar.post(() -> {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                    ActionMenuView actionMenuView = (ActionMenuView) toolbar.getChildAt(i);
                    for (int j = 0; j < actionMenuView.getChildCount(); j++) {
                        View item = actionMenuView.getChildAt(j);
                        item.setOnLongClickListener(null);
                        // Only ImageView items get the toggle; other item views keep their
                        // existing click handling.
                        if (actionMenuView.getChildAt(j) instanceof ImageView) {
                            actionMenuView.getChildAt(j).setOnClickListener(v -> {
                                if (menuPopup.isShowing()) {
                                    menuPopup.dismiss();
                                } else {
                                    // Anchored below the tapped icon and raised by 5 dp, converted
                                    // to pixels, so it overlaps the icon slightly.
                                    menuPopup.showAsDropDown(v, 0, -(int) ScreenUtils.dp2px(5.0F));
                                }
                            });
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Being focusable and outside-touchable with a background drawable set lets a tap outside the
     * popup dismiss it. The size wraps the inflated layout.
     */
    private static PopupWindow createMenuPopup(Context context) {
        PopupWindow popupMenu = new PopupWindow(context);
        View contentView = View.inflate(context, R.layout.item_menu_bookshelf, null);
        popupMenu.setContentView(contentView);
        popupMenu.setFocusable(true);
        popupMenu.setOutsideTouchable(true);
        popupMenu.setTouchable(true);
        popupMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.update();
        // Dismisses first, then starts the activity matching the tapped entry's id; any other id
        // only dismisses. The context used is the toolbar's, passed in by bindMenuPopup.
        View.OnClickListener listener = v -> {
            popupMenu.dismiss();
            switch (v.getId()) {
                case R.id.menu_import_book:
                    ImportLocalBook.startActivity(context);
                    break;
                case R.id.menu_wifi_book:
                    WifiBookActivity.start(context);
                    break;
                case R.id.menu_manager_book:
                    ManageBookshelfActivity.startActivity(context);
                    break;
            }
        };
        // All three entries share one listener that dispatches on view id. Each id must exist in
        // item_menu_bookshelf, or findViewById returns null here.
        contentView.findViewById(R.id.menu_import_book).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_wifi_book).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_manager_book).setOnClickListener(listener);
        return popupMenu;
    }
}
