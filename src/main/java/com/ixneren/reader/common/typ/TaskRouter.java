package com.ixneren.reader.common.typ;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.TaskActivity;

import java.util.regex.Pattern;

public class TaskRouter extends Router{
    /**
     * Only the exact center path matches; other task paths get no Intent.
     */
    private static final String TASK = "kpath://task/center";
    private static String[] ROUTER_TABLE = {TASK};

    public TaskRouter() {
        super(ROUTER_TABLE);
    }
    
    @Override
    public Intent matchTarget(Context context, String uri) {
    	Intent intent = null;
    	Pattern pattern = matchPattern(uri);
        if (pattern != null) {
            switch (pattern.pattern()) {
            case TASK:
                intent = new Intent(context, TaskActivity.class);
            	
            	break;
			default:
				break;
			}
        }
        return intent;
    }
}
