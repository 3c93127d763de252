/*
 * Shared singleton that shows a success dialog with a button leading to the bookstore tab and a
 * close icon. openDialog inflates the layout, wires the two throttled click listeners through
 * init, then builds a borderless, cancelable dialog sized to the display width. The bookstore
 * button posts a ChangeTabEvent on the default EventBus for whatever listens on MainActivity's
 * tabs. rootView and builder are instance fields replaced on each call, so the listeners act on
 * the most recently built dialog.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SendFreeSuccDialog {
    /**
     * Created lazily under the class lock, so every caller gets the same object and the same
     * rootView and builder fields.
     */
    private static SendFreeSuccDialog instance = null;

    public static SendFreeSuccDialog getInstance() {
        synchronized (SendFreeSuccDialog.class) {
            if (instance == null) {
                instance = new SendFreeSuccDialog();
            }
            return instance;
        }
    }


    private Dialog builder;
    private View rootView;

    public void openDialog(Activity context, int successNum) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_newversion_sendfree_suc, null);
        // Runs before builder is assigned; this works because the listeners read builder only when
        // clicked, after openDialog has finished.
        init();
        builder = new Dialog(context, R.style.dialog_noboder);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setContentView(rootView);
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect outRect1 = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(outRect1);
        // Sets the dialog to the full display width; the transparent background lets the layout's
        // own shape show.
        lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        builder.show();
    }

    private void init() {
        TextView goto_bookstore = rootView.findViewById(R.id.tv_gotobookstore);
        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        ClickUtils.setThrottledClickListener(goto_bookstore, v -> {
            // Switches the main screen to the bookstore tab through the event bus, then closes the
            // dialog.
            EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE));
            builder.dismiss();
        });
        ClickUtils.setThrottledClickListener(iv_close, v -> builder.dismiss());
    }


}
