package com.ixneren.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    /** True when the soft keyboard covers more than a quarter of the window's height. */
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The window height hidden below the visible frame. E.g. a 2000 px window with bottom 1200
        // leaves 800 covered, which is over 500, so the keyboard counts as shown.
        int covered = root.getHeight() - visible.bottom;
        return covered > root.getHeight() / 4;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused the decor view's window token is used, so the keyboard can still be
        // hidden.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True while the navigation bar is shown, false while the window hides it. */
    public static boolean getNavigationBarShowStatus(Activity activity) {
        int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Reads only the hide-navigation flag of the decor view.
        return (vis & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }
}
