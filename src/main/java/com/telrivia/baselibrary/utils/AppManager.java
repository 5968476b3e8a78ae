/*
 * Tracks open activities in one static stack shared through the singleton instance, so every
 * caller sees the same list, and the newest one added is the current one. The finish methods
 * remove an activity from the stack and call finish() on it. AppExit finishes all of them before
 * killing the process.
 */
package com.telrivia.baselibrary.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The app's open activities, newest last.
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        // An empty stack yields null, which finishActivity() then ignores.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes the newest activity.
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterating a copy lets finishActivity remove from the stack without a
        // ConcurrentModificationException. The class must match exactly, so subclasses are left
        // open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivityExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        // The stack is emptied before the finish calls.
        activityStack.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    public void AppExit() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
