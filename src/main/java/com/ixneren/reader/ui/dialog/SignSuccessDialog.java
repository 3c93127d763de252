/*
 * Dialog anchored to the bottom of the screen at full display width that shows the sign-success
 * layout. Only the single-argument constructor builds this content; it keeps the context and calls
 * init, which inflates the layout, places the window and adds the view.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixneren.reader.R;

public class SignSuccessDialog extends Dialog {
    private Context mContext;

    /**
     * Uses the CustomDialog theme; the other two constructors leave mContext null and add no
     * content, so they show an empty dialog.
     */
    public SignSuccessDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        init();
    }

    public SignSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignSuccessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Requires mContext to be an Activity, because it is cast to one to read the display width.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.dialog_sign_success, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        Window window = getWindow();
        Display d = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay(); // 获取屏幕宽、高度
        // Bottom gravity with y set to 0 places the dialog flush against the bottom edge.
        window.setGravity(Gravity.BOTTOM); // dialog位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.y = 0; // 设置y坐标
        wl.width = d.getWidth();// 设置宽度
        window.setAttributes(wl);

        // addContentView with MATCH_PARENT width lets the layout fill the window width set above.
        addContentView(layout, params);
    }
}
