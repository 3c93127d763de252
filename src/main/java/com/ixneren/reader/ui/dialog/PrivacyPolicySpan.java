/*
 * Clickable text span for the agreement dialog's notice text that opens the privacy policy page in
 * WebViewActivity and draws its text in the app's main color with no underline.
 */
package com.ixneren.reader.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.WebViewActivity;

class PrivacyPolicySpan extends ClickableSpan {
    final SplashUserAgreementDialog dialog;
    PrivacyPolicySpan(SplashUserAgreementDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Reads the dialog's activity field at click time, which openDialog has set before the
        // text is shown.
        WebViewActivity.startActivity(dialog.activity, "https://h5.novel-site.example/inc/agreement/fdprotectionuserinfo.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(dialog.activity.getResources().getColor(R.color.main));    //设置文字颜色
        ds.setUnderlineText(false);      //设置下划线
    }
}
