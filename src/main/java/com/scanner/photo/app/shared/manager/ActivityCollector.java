/*
 * Process-wide singleton holding a set of open activities, with one operation that finishes every
 * activity in it and empties the set.
 */
package com.scanner.photo.app.shared.manager;

import android.app.Activity;

import java.util.Set;

/**
 * 记录所有打开的Activity
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    /**
     * Stays null until some caller assigns a set; finishAll treats null as nothing to do.
     */
    public Set<Activity> activities;

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        if (activities != null) {
            // Iterates an array copy, so the set can change during the loop without a
            // ConcurrentModificationException.
            for (Activity activity : activities.toArray(new Activity[0])) {
                activity.finish();
            }
            activities.clear();
        }
    }
}
