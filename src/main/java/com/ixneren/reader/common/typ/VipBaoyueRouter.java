package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import java.util.regex.Pattern;

public class VipBaoyueRouter extends Router{
    /**
     * Matches only the bare uri, and even a match gives null.
     */
    private static final String VIPBOAYUE = "kpath://vipbaoyue";
    private static String[] ROUTER_TABLE = {VIPBOAYUE};

    public VipBaoyueRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
        Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
                case VIPBOAYUE:
                    break;
                default:
                    break;
            }
        }

        // Always null, so vipbaoyue links never open a screen.
        return null;
    }
}
