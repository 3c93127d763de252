// Stand-in for the SensorsData analytics SDK: records events with the super properties in memory, sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {

    public enum DebugMode {DEBUG_OFF, DEBUG_AND_TRACK}

    public enum AutoTrackEventType {APP_START, APP_END, APP_VIEW_SCREEN}

    private static SensorsDataAPI instance;

    private final JSONObject superProperties = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<AutoTrackEventType> autoTrackTypes = new ArrayList<>();
    private boolean trackFragmentViewScreen;

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    /** The server urls are not used: nothing leaves the machine. */
    public static SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, String configureUrl, DebugMode debugMode) {
        return sharedInstance();
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        autoTrackTypes.addAll(eventTypes);
    }

    public synchronized void trackFragmentAppViewScreen() {
        trackFragmentViewScreen = true;
    }

    public synchronized boolean isTrackFragmentAppViewScreenEnabled() {
        return trackFragmentViewScreen && autoTrackTypes.contains(AutoTrackEventType.APP_VIEW_SCREEN);
    }

    /** Crashes are left to the platform's own handler. */
    public void trackAppCrash() {
    }

    /** An install is recorded like any other event. */
    public void trackInstallation(String eventName, JSONObject properties) {
        // Each call records one more install event, whereas the SensorsData SDK records the
        // install only on the first call after the app is installed.
        track(eventName, properties);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            // The event is one flat object of the super properties, then the given properties
            // (replacing super properties with the same key), then the name under "event"; the
            // SensorsData SDK also adds its own preset device and time fields.
            JSONObject event = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    event.put(key, properties.get(key));
                }
            }
            event.put("event", eventName);
            events.add(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
