/*
 * Tracks screens registered by callers in a static list; each addActivity needs a matching
 * removeActivity, or a closed Activity stays referenced.
 */
package com.solnevex.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The running screens, so that one can be closed by its class.
 */
public class AppManager {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void finishActivity(Class<?> cls) {
        // Iterates a copy so list changes cannot break the loop; the class must match exactly, so
        // subclasses stay open.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
