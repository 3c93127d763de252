// Stand-in for Umeng analytics' MobclickAgent: records events and reported errors in memory, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final List<Map<String, Object>> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, Object> values) {
        Map<String, Object> event = new HashMap<>();
        if (values != null) {
            event.putAll(values);
        }
        event.put("__event", eventId);
        events.add(event);
    }

    public static synchronized void reportError(Context context, Throwable error) {
        Map<String, Object> event = new HashMap<>();
        event.put("__event", "__error");
        // Only the error's text is kept, not its stack trace as Umeng reports it.
        event.put("error", String.valueOf(error));
        events.add(event);
    }
}
