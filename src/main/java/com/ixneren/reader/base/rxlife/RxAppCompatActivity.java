package com.ixneren.reader.base.rxlife;

import android.support.v7.app.AppCompatActivity;

import com.ixneren.reader.view.loading.LoadingDialog;

/**
 * Root of the app's activities: holds the loading dialog that screens show while they wait for
 * the server.
 */
public abstract class RxAppCompatActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();

    private LoadingDialog mDialog;

    /**
     * @return the loading dialog, made on first use
     */
    public LoadingDialog getDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(this);
        }
        return mDialog;
    }

    /**
     * Skipped once the activity is finishing, since its window is on the way out.
     */
    public void showDialog() {
        if (!isFinishing()) {
            getDialog().show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // hide keeps the dialog for the next showDialog, while dismissDialog drops it.
            mDialog.hide();
        }
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Cleared so the next getDialog builds a new dialog and never reuses a dismissed one.
            mDialog = null;
        }
    }
}
