package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.MyAccountActivity;

import java.util.regex.Pattern;

public class BalanceRouter extends Router {

    private static final String BALANCE = "kpath://balance";

    private static String[] ROUTER_TABLE = {
        BALANCE

    };

    public BalanceRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String route) {
        Intent it = null;
        Pattern pattern;
        pattern = matchPattern(route);
        // A null pattern means the route matched nothing in ROUTER_TABLE, so the method falls
        // through and returns the null intent.
        if (pattern != null) {
            switch (pattern.pattern()) {
                case BALANCE:
                    it = new Intent(context, MyAccountActivity.class);
                    break;
            }
        }
        return it;
    }
}
