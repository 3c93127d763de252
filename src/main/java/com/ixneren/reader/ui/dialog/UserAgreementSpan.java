/*
 * Clickable text span for the agreement dialog's notice text that opens the user agreement page in
 * WebViewActivity, colored with the app's main color and shown without underline.
 */
package com.ixneren.reader.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.WebViewActivity;

class UserAgreementSpan extends ClickableSpan {
    final SplashUserAgreementDialog dialog;

    UserAgreementSpan(SplashUserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity stored by the dialog's openDialog, the same one that hosts the notice
        // text.
        WebViewActivity.startActivity(dialog.activity, "https://h5.novel-site.example/inc/agreement/fdusers.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(dialog.activity.getResources().getColor(R.color.main));    //设置文字颜色
        ds.setUnderlineText(false);      //设置下划线
    }
}
