/*
 * Shows a reward dialog once the static reward amount reaches a threshold and offers a path into
 * HornStep1Activity.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ixneren.reader.R;
import com.ixneren.reader.ui.activity.HornStep1Activity;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.MessageUtils;

public class RewardDialog {
    public static int REWARD_MONEY = 0;

    private static String TAG;

    /**
     * Returns false and shows nothing while REWARD_MONEY is below 100000, so 99999 skips and
     * 100000 shows; otherwise returns true after showing.
     */
    public static boolean showRewardHornDialog(Activity act) {
        if (REWARD_MONEY < 100000)
            return false;

        TAG = act.getClass().getName();
        final Dialog dialog = new Dialog(act, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_reward_horn);
        dialog.findViewById(R.id.dialog_benefit_cancel_tv).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialog_benefit_get_tv).setOnClickListener(v -> {
            HornStep1Activity.startActivity(act, null);
            dialog.dismiss();
        });
        dialog.show();

        // The message shows only while defaultIndexA is 0; setting it to -1 afterwards keeps later
        // calls silent until other code resets it.
        if (Constants.defaultIndexA == 0) {
            MessageUtils.showMessageForActivity(TAG, "赠送代金券在30分钟内发放到账户中");
        }
        Constants.defaultIndexA = -1;
        return true;
    }
}
