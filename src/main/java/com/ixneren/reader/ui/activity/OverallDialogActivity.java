/*
 * Shows an update prompt as a title-less screen built from two intent extras: the "UpdateInfo"
 * parcel holds the HTML release notes and the force flag, and "UpdatePath" names a local APK file.
 * Tapping update hands that file to the system package installer through a view intent, and cancel
 * just closes the screen. When is_force is "1", cancel is hidden and key presses are consumed, so
 * the user cannot back out of the prompt.
 */
package com.ixneren.reader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.UpdateInfoResult;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.K17UpdateProvider;

import java.io.File;

public class OverallDialogActivity extends Activity {

    private TextView tv_updateContent;
    private TextView tv_updateCancel;
    private TextView tv_update;

    private UpdateInfoResult mUpdateInfoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overalldialog);
        // The parcel is read before init() so that init can already check the force flag.
        mUpdateInfoResult = getIntent().getParcelableExtra("UpdateInfo");
        final String UpdatePath = getIntent().getStringExtra("UpdatePath");
        init();
        tv_updateContent.setText(Html.fromHtml(mUpdateInfoResult.instruction));
        ClickUtils.setThrottledClickListener(tv_update, v -> {
            // A missing or empty path makes the tap do nothing, so the installer is never launched
            // without a file.
            if (!TextUtils.isEmpty(UpdatePath)) {
                installUpdate(UpdatePath);
            }
        });
        ClickUtils.setThrottledClickListener(tv_updateCancel, v -> finish());
    }

    private void init() {
        tv_updateContent = findViewById(R.id.tv_updateContent);
        tv_updateCancel = findViewById(R.id.tv_updateCancel);
        tv_update = findViewById(R.id.tv_update);
        if (mUpdateInfoResult != null) {
            // The flag is compared as the string "1"; any other value, null included, keeps cancel
            // visible.
            if ("1".equals(mUpdateInfoResult.is_force)) {
                tv_updateCancel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, so Back cannot close a forced update.
        if ("1".equals(mUpdateInfoResult.is_force)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void installUpdate(String UpdatePath) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = K17UpdateProvider.getUriForFile(OverallDialogActivity.this, "com.ixneren.reader.k17updateprovider", new File(UpdatePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, type);
        } else {
            Uri uri = Uri.fromFile(new File(UpdatePath));
            intent.setDataAndType(uri, type);
        }
        startActivity(intent);
    }
}
