/*
 * Shows the startup user-agreement dialog once per activity until the user agrees. openDialog
 * remembers the activity, inflates the layout and builds a dialog that neither back nor outside
 * touches can close; init turns two phrases of the notice into clickable spans and wires the agree
 * button. The spans read the activity field to open pages and pick colors. Agreeing saves a flag
 * keyed by the agreement version, when the config is loaded, and clears builder so a later call
 * can open the dialog again.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;

public class SplashUserAgreementDialog {
    /**
     * Lazily created under the class lock; the builder and activity fields act as shared state
     * across calls.
     */
    private static SplashUserAgreementDialog instance = null;

    public static SplashUserAgreementDialog getInstance() {
        synchronized (SplashUserAgreementDialog.class) {
            if (instance == null)
                instance = new SplashUserAgreementDialog();
            return instance;
        }
    }

    private View rootView;
    private Dialog builder;
    /**
     * Package-private so UserAgreementSpan and PrivacyPolicySpan can start pages and resolve
     * colors from this activity.
     */
    Activity activity;

    public void openDialog(Activity context) {
        // A non-null builder means the agreement dialog is still open, so repeated calls from
        // the same activity do nothing until the user agrees.
        if (builder != null && activity == context)
            return;

        activity = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_splahs_user_agreement, null);
        builder = new Dialog(context, R.style.dialog_noboder);
        // With cancel and outside-touch dismissal off, the agree button is the only way the code
        // closes this dialog.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        init();
        builder.setContentView(rootView);
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect outRect1 = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(outRect1);
        lp.width = context.getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        builder.show();
    }

    private void init() {
        TextView tvAgree = rootView.findViewById(R.id.tv_agree);

        TextView tvInfo = rootView.findViewById(R.id.tv_info);
        String note = "感谢您信任并使用泛读免费小说，" +
                "为了更好的保护您的隐私和个人信息安全，" +
                "依据相关法律要求，我们更新了用户协议与隐私政策，并建议您仔细阅读相关条款。";
        // Finds each phrase in the notice so the span covers exactly its four characters, e.g.
        // start1 through start1 + 4.
        int start1 = note.indexOf("用户协议");
        int start2 = note.indexOf("隐私政策");
        SpannableString ss = new SpannableString(note);
        ss.setSpan(new UserAgreementSpan(this), start1, start1 + "用户协议".length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new PrivacyPolicySpan(this), start2, start2 + "隐私政策".length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver touches to ClickableSpan, so
        // the links would not open.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvInfo.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        tvInfo.setText(ss);

        ClickUtils.setThrottledClickListener(tvAgree, v -> {
            CommonConfigData commonConfigData = MainActivity.sCommonConfigData;
            //保存同意协议的标识
            if (commonConfigData != null && commonConfigData.data != null && commonConfigData.data.agreement != null) {
                // The key joins "isAgree" with the agreement version, e.g. version 3 gives
                // "isAgree3", so a new version is stored under a new key; with no config loaded
                // nothing is saved yet the dialog still closes.
                ConfigPreferences.getInstance().putBoolean("isAgree" + commonConfigData.data.agreement.version, true);
            }
            builder.dismiss();
            // Clearing builder removes the guard in openDialog, so the next call builds and shows
            // the dialog again.
            builder = null;
        });
    }
}
