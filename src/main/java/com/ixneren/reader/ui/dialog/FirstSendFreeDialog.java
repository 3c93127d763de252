/*
 * A single shared object shows a centered dialog, as wide as the screen, that offers the
 * registration flow. Each openDialog call inflates a new layout and builds a new Dialog for the
 * given activity, and it can be cancelled by back or by an outside touch. The action button
 * records a NewPersonalDialogClick event, opens the phone-number screen in register mode, and
 * closes the dialog. The close icon only dismisses it.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdPhoneNumActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.StatisticsTracker;

public class FirstSendFreeDialog {

    private View rootView;
    private Activity activity;
    private Dialog builder;
    private static FirstSendFreeDialog instance = null;

    /**
     * Lazily creates one instance under a class lock, shared by all callers.
     */
    public static FirstSendFreeDialog getInstance() {
        synchronized (FirstSendFreeDialog.class) {
            if(instance == null) {
                instance = new FirstSendFreeDialog();
            }
            return instance;
        }
    }

    /**
     * activity is stored before init() runs, because the click handlers use it to start the next
     * screen.
     */
    public void openDialog(Activity activity) {
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_newversion_first, null);
        init();
        builder = new Dialog(activity, R.style.dialog_noboder);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setContentView(rootView);
        Window dialogWindow = builder.getWindow();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        // heightPixels actually holds the display width, and it becomes the dialog's width.
        int heightPixels = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = (int) heightPixels;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        builder.show();
    }

    private void init() {
        TextView tv_dialog_first_send = rootView.findViewById(R.id.tv_gotologin);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        // Both taps go through ClickUtils.setThrottledClickListener rather than a plain listener.
        // builder is read only at click time, after openDialog has assigned it.
        ClickUtils.setThrottledClickListener(tv_dialog_first_send, v -> {
            StatisticsTracker.getInstance().trackEvent("NewPersonalDialogClick", 1);
            ForgetPswdPhoneNumActivity.startForgetAndRegist(activity, true);
            builder.dismiss();
        });
        ClickUtils.setThrottledClickListener(iv_close, v -> {
            builder.dismiss();
        });
    }
}
