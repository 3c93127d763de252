/*
 * Shows short messages to the user, preferring a Snackbar inside an activity found through
 * ActivityStack. It falls back to a centered custom Toast on the application context when no
 * activity matches or building the Snackbar throws. One static Snackbar is shared and reused while
 * it belongs to the same activity. SnackbarDismissCallback resets it to null on dismissal, so the
 * next message builds a new bar.
 */
package com.ixneren.reader.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;

public class MessageUtils {
    /**
     * Package-visible so SnackbarDismissCallback can clear it. While it is null, the next message
     * creates a fresh Snackbar.
     */
    static Snackbar snackbar;

    /**
     * 优先显示Snackbar
     */
    synchronized private static void showSnackbar(Activity activity, String message) {
        try {
            View view = activity.findViewById(android.R.id.content);
            if (view.findViewById(R.id.snackbar_text) == null) {
                if (snackbar != null && snackbar.getContext() == activity) {
                    snackbar.setText(message);
                } else {
                    snackbar = createSnackbar(view, message);
                }
            } else {
                if (snackbar != null && snackbar.getContext() == activity) {
                    snackbar.setText(message);
                } else {
                    snackbar = createSnackbar(view, message);
                }
            }
            snackbar.show();
        } catch (Exception e) {
            showToast(message);
        }
    }

    /**
     * Shrinks the bar to its text width, centers it, and allows up to ten lines of text. The casts
     * require the bar's parent params to be FrameLayout params and the text's params to be
     * LinearLayout params; otherwise they throw into showSnackbar's catch.
     */
    private static Snackbar createSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View warpView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) warpView.getLayoutParams();
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        warpView.setLayoutParams(params);
        TextView textview = warpView.findViewById(R.id.snackbar_text);
        textview.setMaxLines(10);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textview.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        textview.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
        textview.setLayoutParams(lp);
        textview.setGravity(Gravity.CENTER);
        snackbar.addCallback(new SnackbarDismissCallback());
        return snackbar;
    }

    /**
     * Targets the top activity by class name; with no top activity a Toast is shown instead.
     */
    public static void showToastForCurrentActivity(String message) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            showMessageForActivity(activity.getClass().getName(), message);
        } else {
            showToast(message);
        }
    }

    public static void showMessageForActivity(String className, String message) {
        Activity activity = null;
        try {
            // Class.forName throws for an unknown name, and the lookup may find nothing; either
            // case leaves activity null and leads to a Toast.
            activity = ActivityStack.getInstance().findActivity(Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (activity != null) {
            showSnackbar(activity, message);
        } else {
            showToast(message);
        }
    }

    private static void showToast(String message) {
        // Uses the application context, so it works without any activity. The custom_toast layout
        // must contain tv_toast, or setText fails on null.
        Toast toast = new Toast(ReaderApplication.getInstance());
        View view = View.inflate(ReaderApplication.getInstance(), R.layout.custom_toast, null);
        TextView tv = view.findViewById(R.id.tv_toast);
        tv.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
