package com.ixneren.reader.utils;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.MonthPaymentActivity;
import com.ixneren.reader.ui.activity.MyAccountActivity;

/**
 * Intents for the screens that several places open by the same route.
 */
public class ActivityIntents {

    /** The recharge screen (my account and its balance). */
    public static Intent createIntent(Context context) {
        // The recharge route opens my account; startRechargeActivity goes through this intent.
        return new Intent(context, MyAccountActivity.class);
    }

    public static void startRechargeActivity(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context should be an activity.
        context.startActivity(createIntent(context));
    }

    /** The monthly-payment library. */
    public static Intent getMonthlyLibraryIntent(Context context) {
        return new Intent(context, MonthPaymentActivity.class);
    }
}
