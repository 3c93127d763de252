package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.MonthPaymentActivity;

import java.util.regex.Pattern;

public class MonthPaymentRouter extends Router {

    private static final String MONTH_PAYMENT = "kpath://baoyuebs";

    private static String[] ROUTER_TABLE = {
        MONTH_PAYMENT

    };

    public MonthPaymentRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        pattern = matchPattern(route);
        if (pattern != null) {
            // The case label must be the identical string registered in ROUTER_TABLE, because the
            // switch compares the pattern's source text.
            switch (pattern.pattern()) {
                case MONTH_PAYMENT:
                    it = new Intent(context, MonthPaymentActivity.class);
                    break;
            }
        }
        return it;
    }
}
