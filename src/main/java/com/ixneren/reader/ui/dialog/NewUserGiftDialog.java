/*
 * A single shared object shows a new-user gift dialog that cannot be cancelled, with its images
 * read from local file paths stored in ConfigPreferences. The keys that are read depend on whether
 * openDialog was given IS_LOGINED or NO_LOGIN. A call while the dialog is already showing builds
 * nothing new, and dismissing it sets MainActivity.showNewUserDialog to false. Tapping the gift
 * either switches to the bookstore tab, when logged in, or runs an ActionHelper task, and the
 * account image opens LoginActivity.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.ui.activity.LoginActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.StatisticsTracker;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;

public class NewUserGiftDialog {

    /***
   * 新用户礼物弹窗
   */

    private View rootView;
    private Activity activity;
    private Dialog builder;
    private int mType;
    private static NewUserGiftDialog instance = null;
    /**
     * Values for the type argument of openDialog. Only IS_LOGINED is tested, so any other value
     * takes the not-logged-in keys.
     */
    public static final int NO_LOGIN = 0;
    public static final int IS_LOGINED = 1;

    public static NewUserGiftDialog getInstance() {
        synchronized (NewUserGiftDialog.class) {
            if(instance == null) {
                instance = new NewUserGiftDialog();
            }
            return instance;
        }
    }

    /**
     * Decodes the file at the given path. A missing file is logged and gives null, and
     * BitmapFactory.decodeStream also returns null for data it cannot decode, which leaves the
     * ImageView empty.
     */
    private static Bitmap getLocalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void openDialog(Activity activity, int type) {
        this.activity = activity;
        // activity has already been replaced when this early return fires, so clicks in the dialog
        // that is showing then use the newer activity.
        if(builder != null && builder.isShowing()) return;
        // mType must be set before init(), which picks the preference keys from it.
        this.mType = type;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_newuser_gift, null);
        init();
        StatisticsTracker.getInstance().trackEvent("NewPersonalDialogShow", 1);
        builder = new Dialog(activity, R.style.dialog_noboder);
        // Back and outside touches are ignored, so only the three images can close the dialog.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setContentView(rootView);
        Window dialogWindow = builder.getWindow();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        int heightPixels = activity.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = (int) heightPixels;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        builder.setOnDismissListener(dialogInterface -> {
            MainActivity.showNewUserDialog = false;
        });
        builder.show();
    }

    private void init() {
        ImageView iv_gift = rootView.findViewById(R.id.iv_gift);
        ImageView iv_close = rootView.findViewById(R.id.iv_close_gift);
        ImageView iv_account = rootView.findViewById(R.id.iv_account_login);
        String newUserImg;
        String newUserArrowImg;
        // The logged-in branch also counts a NewPersonalAll event and stores the time of this
        // showing under ShowGiftDialogLogin.
        if(mType == NewUserGiftDialog.IS_LOGINED) {
            newUserImg = ConfigPreferences.getInstance().getString("NEW_USER_GIFT_IMG_LOGIN",null);
            StatisticsTracker.getInstance().trackEvent("NewPersonalAll", 1);
            ConfigPreferences.getInstance().putLong("ShowGiftDialogLogin", System.currentTimeMillis());
            newUserArrowImg = ConfigPreferences.getInstance().getString("NEW_USER_GIFT_IMG_LOGIN_LOGINIMG",null);
        } else {
            newUserImg = ConfigPreferences.getInstance().getString("NEW_USER_GIFT_IMG_NO_LOGIN",null);
            newUserArrowImg = ConfigPreferences.getInstance().getString("NEW_USER_GIFT_IMG_NO_LOGIN_LOGINIMG",null);
        }
        iv_gift.setImageBitmap(getLocalBitmap(newUserImg));
        // The account image is only replaced when its path key exists, and otherwise keeps what
        // the layout set.
        if(newUserArrowImg != null) {
            iv_account.setImageBitmap(getLocalBitmap(newUserArrowImg));
        }
        ClickUtils.setThrottledClickListener(iv_gift, v -> {
            StatisticsTracker.getInstance().trackEvent("NewPersonalDialogClick", 1);
            // The login state is checked when the gift is tapped, not taken from mType, so it can
            // differ from the images shown.
            if(ReaderApplication.getInstance().isLogined()) {
                EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE));
                CommonConfigData.DataBean.NewuserPresentBean.LoginBean login = MainActivity.sCommonConfigData.data.newuser_present.login;
                // MainActivity.sCommonConfigData must already be loaded. cjq_num must be numeric
                // when not empty: "3" opens cj_url, while "0" or an empty value opens nothing.
                if(!TextUtils.isEmpty(login.cjq_num) && Integer.parseInt(login.cjq_num) > 0) {
                    WebViewActivity.startActivity(activity, login.cj_url);
                }
            } else {
                // Passes an empty action with type 1, so all of the effect comes from
                // runTaskWithType itself.
                ActionHelper.runTaskWithType(activity, () -> {

                }, 1);
            }
            // The dialog closes after either branch.
            builder.dismiss();
        });
        ClickUtils.setThrottledClickListener(iv_account, v -> {
            LoginActivity.startActivity(activity, 1, 1);
            builder.dismiss();
        });
        ClickUtils.setThrottledClickListener(iv_close, v -> {
            builder.dismiss();
        });
    }
}
