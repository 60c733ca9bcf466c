/*
 * Tracks the cachable MClientActivity instances as a stack in creation order, newest last, along
 * with lists of action parameter maps keyed by component name. ActivityDelegate adds each activity
 * on create and removes it on destroy. The other methods unwind the stack by setting a result code
 * on an activity, finishing it and removing it.
 */
package com.velviria.mclient.activity;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ActivityManager {
    // stack of the cached activities
    private List<MClientActivity> activityStack = new ArrayList<MClientActivity>();
    private MClientApplication application;
    private Map<ComponentName, List<Map<String, String>>> parameterMap = new HashMap<ComponentName, List<Map<String, String>>>();

    public ActivityManager(MClientApplication application) {
        super();
        this.application = application;
    }

    /**
     * Invoked whenever a new MClientActivity is created. If the activity is cachable, it is pushed onto the stack;
     * an activity on the top of the stack that belongs to the same action is finished and removed first.
     *
     * @param activity
     */
    public void addActivity(MClientActivity activity) {
        if (activity.isCachable()) {
            if (activityStack.size() > 0) {
                MClientActivity prevActivity = activityStack.get(activityStack.size() - 1);
                // A new activity for the same intent action as the one on top replaces it: the old
                // one is finished with result 142 and dropped, so the same action never appears
                // twice in a row on the stack.
                if (prevActivity.getIntent().getAction().equals(activity.getIntent().getAction())) {
                    prevActivity.setResult(142);
                    prevActivity.finish();
                    activityStack.remove(prevActivity);
                }
            }


            activityStack.add(activity);
        }
    }

    public void registerActionParameters(Map<String, String> actionParams, MClientActivity activity) {
        // A list is created for the component even when actionParams is null, so the component has
        // an entry afterwards.
        List<Map<String, String>> parameterList = parameterMap.get(activity.getComponentName());
        if (parameterList == null) {
            parameterList = new ArrayList<Map<String, String>>();
            parameterMap.put(activity.getComponentName(), parameterList);
        }
        if (actionParams != null) {
            parameterList.add(actionParams);
        }

    }

    public List<MClientActivity> getActivityStack() {

        // A copy is returned, so callers cannot change the stack through it.
        return new ArrayList<MClientActivity>(activityStack);
    }

    public void removeActivity(MClientActivity activity) {

        activityStack.remove(activity);
        this.parameterMap.remove(activity.getComponentName());
    }

    public void moveActivityToFront(String intentName) {

        // Walks down from the newest activity, finishing each with 142 until one whose action
        // matches intentName ignoring case; that one stays on top, and if none matches the whole
        // stack is finished.
        ListIterator<MClientActivity> iterator = activityStack.listIterator(activityStack
                .size());
        while (iterator.hasPrevious()) {
            MClientActivity activity = iterator.previous();
            if (activity.getIntent().getAction().equalsIgnoreCase(intentName)) {
                break;
            } else {
                removeAndFinishActivity(iterator, activity, 142);
            }

        }

    }

    public void finishPausedActivities() {
        Iterator<MClientActivity> iterator = activityStack.iterator();
        // Finishes from the oldest up until one activity is left; for example, a stack of A, B, C
        // loses A and B and keeps C, and an empty stack is left alone.
        while (iterator.hasNext() && activityStack.size() != 1) {
            MClientActivity activity = iterator.next();
            removeAndFinishActivity(iterator, activity, 142);
        }
    }

    public void exitApplication() {
        Iterator<MClientActivity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            MClientActivity activity = iterator.next();
            removeAndFinishActivity(iterator, activity, 152);
        }
        // Every activity is finished with 152 before the application's exit hook runs.
        application.onAppExit();
    }

    public void removeAndFinishActivity(Iterator<MClientActivity> iterator, MClientActivity activity, int result) {
        activity.setResult(result);
        activity.finish();
        // Removal goes through the caller's iterator so the list can change while it is being
        // walked.
        iterator.remove();
    }

}
