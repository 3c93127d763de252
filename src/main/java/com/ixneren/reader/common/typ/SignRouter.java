package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.SignDetailsActivity;

import java.util.regex.Pattern;

public class SignRouter extends Router{
    private static final String SIGN = "kpath://sign";
    private static String[] ROUTER_TABLE = {SIGN};

    public SignRouter() {
        super(ROUTER_TABLE);
    }
    
    @Override
    public Intent matchTarget(Context context, String uri) {
    	Intent intent = null;
    	Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
            // The whole uri must be the bare link; a trailing slash or a query does not match.
            case SIGN:
                intent = new Intent(context, SignDetailsActivity.class);
            	
            	break;
			default:
				break;
			}
        }
        return intent;
    }
}
