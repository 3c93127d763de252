/*
 * Turns a register type from the intent into one of three outcomes. Type 1 opens the new-user
 * recommended books and finishes at once. Types 2 and 3 show a gift-pack dialog. Any other type,
 * including the default 0 when the extra is missing, shows nothing. With the dialog, the activity
 * lives only as long as the dialog, since each button and the dismiss listener finish it.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.support.ChangeTabEvent;
import com.ixneren.reader.view.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public class OverallGiftDialogActivity extends BaseActivity {
    public static final String REGISTER_TYPE = "registerType";
    private int mType;

    public static void start(Context mContext, int type) {
        Intent intent = new Intent(mContext, OverallGiftDialogActivity.class);
        // The type travels as an int extra under REGISTER_TYPE and is read back in initDatas.
        intent.putExtra(REGISTER_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_overallgiftdialog;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // no DI
    }

    @Override
    public void initToolBar() {
        // no toolbar
    }

    @Override
    public void initDatas() {
        mType = getIntent().getIntExtra(REGISTER_TYPE, 0);
    }

    @Override
    public void configViews() {
        if (mType == 1) {
            NewUserRecommendBooksActivity.startActivity(mContext);
            finish();
        } else if (mType == 2 || mType == 3) {
            // Type 2 offers a trip to the book store plus a second "later" button; type 3 has a
            // single acknowledge button.
            final String confirmText = mType == 2 ? "去书城转转" : "我知道了";
            final CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(mContext);
            builder.setMessage("\n恭喜你获得新手礼包\n\n24小时内全站好书免费看\n");
            builder.setConfirmButton(confirmText, (dialog, which) -> {
                dialog.dismiss();
                finish();
                if (mType == 2) {
                    // Only type 2 asks the main screen to switch to the book store tab, by posting
                    // a ChangeTabEvent on the default EventBus.
                    EventBus.getDefault().post(new ChangeTabEvent(MainActivity.TAB_BOOKSTORE));
                }
            });
            if (mType == 2) {
                builder.setCancelButton("等下再去", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
            }
            final CustomDialog dialog = builder.build();
            dialog.show();
            // This listener also covers the dialog being closed without a button, such as by Back,
            // so the activity finishes with it.
            dialog.setOnDismissListener(dialog1 -> finish());
        }
    }
}
