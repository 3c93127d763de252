package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.LoginActivity;

import java.util.regex.Pattern;

public class UserRouter extends Router{
    private static final String LOGIN = "kpath://login";
    private static String[] ROUTER_TABLE = {LOGIN};

    public UserRouter() {
        super(ROUTER_TABLE);
    }

    @Override
    public Intent matchTarget(Context context, String uri) {
    	Intent intent = null;
    	Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
            case LOGIN:
                intent = new Intent(context, LoginActivity.class);
                // registerType is fixed at 3 for every login opened through this link.
                intent.putExtra("registerType", 3);
            	break;
			default:
				break;
			}
        }
        return intent;
    }
}
