package com.calnelor.baselib.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open screens in the order they were opened: the base screens add themselves
 * when created and remove themselves when destroyed.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        if (instance == null) {
            // The instance is created on first use and kept for the whole process.
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // This removes the first occurrence only, and each screen is added once per onCreate.
        activities.remove(activity);
    }

    /** The screen opened last that is still open, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivities() {
        // The loop runs over a copy, so removeActivity calls made meanwhile don't disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is cleared now rather than waiting for each screen's onDestroy.
        activities.clear();
    }
}
