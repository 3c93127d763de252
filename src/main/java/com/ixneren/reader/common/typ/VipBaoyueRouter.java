/*
 * Turns the vipbaoyue link into an Intent for the payment screen with no extras. Letter case is
 * ignored, and any other uri gives null.
 */
package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.MyPaymentActivity;

import java.util.regex.Pattern;

public class VipBaoyueRouter extends Router{
    /**
     * Matches only the bare uri: the user's monthly membership.
     */
    private static final String VIPBOAYUE = "kpath://vipbaoyue";
    private static String[] ROUTER_TABLE = {VIPBOAYUE};

    public VipBaoyueRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Intent intent = null;
        Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case VIPBOAYUE:
                    intent = new Intent(context, MyPaymentActivity.class);
                    break;
                default:
                    break;
            }
        }
        return intent;
    }
}
