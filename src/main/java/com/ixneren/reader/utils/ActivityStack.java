package com.ixneren.reader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. The application registers it as its activity
 * lifecycle callbacks, so each activity is added when created and removed when destroyed.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * A single shared instance. It fills only once the application registers it for lifecycle
     * callbacks.
     */
    private static ActivityStack instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Synchronized so two threads never create two instances.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /** The newest activity, or null when none is open. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity below the newest one; the newest when it is the only one, null when none. */
    public synchronized Activity getSecondActivity() {
        int size = activities.size();
        // With one activity open this returns that same activity again; it is null only when the
        // list is empty.
        return size >= 2 ? activities.get(size - 2) : getTopActivity();
    }

    /** The newest open activity of exactly this class, or null. */
    public synchronized Activity findActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Compares exact classes, so a subclass of cls is not found.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removes the first equal entry; an activity that was never added leaves the list
        // unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
