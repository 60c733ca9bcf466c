/*
 * Keeps a process-wide last-in-first-out record of activities so callers can finish them from the
 * top down. Callers push activities and drop them through notifyActivityDestroy, getTopActivity
 * reads the most recently pushed one, and finishAndPopAll finishes every entry in reverse order of
 * push.
 */
package com.ralnotec.sdk.web.helper;

import android.app.Activity;

import java.util.Stack;

public class ModuleActivityContextStack<T extends Activity> {
    private static ModuleActivityContextStack instance;
    private Stack<T> activities;

    private ModuleActivityContextStack () {
        activities = new Stack<>();
    }


    public static ModuleActivityContextStack getInstance() {
        if(instance == null) {
            instance = new ModuleActivityContextStack<>();
        }
        return instance;
    }

    public Activity finishAndPop() {
        Activity activity = null;

        if (!activities.isEmpty()) {
            // Popping before finish means a later notifyActivityDestroy for this activity finds
            // nothing to remove.
            activity = activities.pop();
            activity.finish();
        }

        return activity;
    }


    public void finishAndPopAll() {
        while (!activities.isEmpty()) {
            finishAndPop();
        }
    }

    public T getTopActivity(){
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public boolean isEmpty(){
        return activities.isEmpty();
    }

    public void notifyActivityDestroy( T activity) {
        activities.remove(activity);
    }

    public void push(T activity) {
        activities.push(activity);
    }

}
