/*
 * Describes what to launch when a notification is acted on: a component type plus an Intent, a
 * deeplink string, or a CustomIntentAction callback. performAction dispatches on componentType to
 * start an activity, start a service, send a broadcast, or run the custom callback. The flag and
 * extra helpers write straight into the held Intent. Fields are package-private and a no-argument
 * constructor exists so the parcel wrapper can set each field directly.
 */
package com.ralnotec.notificationcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class IntentAction {

    /**
     * This holds one of the ComponentType values and chooses the branch in performAction.
     */
    int componentType;

    CustomIntentAction intentAction;

    String deeplink;

    Intent intent;

    /**
     * The parcel wrapper's read calls this and then assigns every field itself.
     */
    IntentAction() {
    }

    /**
     * This form leaves intent null, while addFlags, setFlags and putExtra all dereference intent,
     * so those helpers need an instance built with an Intent.
     */
    public IntentAction(int componentType, String deeplink) {
        this.componentType = componentType;
        this.deeplink = deeplink;
    }

    public IntentAction(CustomIntentAction intentAction) {
        this.componentType = ComponentType.CUSTOM;
        // An empty Intent is created so that the flag and extra helpers still have something to
        // write to, even though the CUSTOM branch never launches it.
        intent = new Intent();
        this.intentAction = intentAction;
    }

    public IntentAction(@IntentAction.ComponentType int componentType, Intent intent) {
        this(componentType, null, intent);
    }

    public IntentAction(@ComponentType int componentType, String deeplink, Intent intent) {
        this.componentType = componentType;
        this.deeplink = deeplink;
        this.intent = intent;
    }

    public void addFlags(int flags) {
        intent.addFlags(flags);
    }

    public String getDeeplink() {
        return deeplink;
    }

    public Intent getIntent() {
        return intent;
    }

    public void performAction(Context context){
        // STACK_BUILDER, NONE and any unlisted value match no case, so the call does nothing for
        // them.
        switch (componentType){

            case ComponentType.ACTIVITY:
                context.startActivity(intent);
                break;
            case ComponentType.CUSTOM:
                intentAction.performCustomAction(context);
                break;
            case ComponentType.SERVICE:
                context.startService(intent);
                break;

            case ComponentType.RECEIVER:
                context.sendBroadcast(intent);
                break;
        }
    }

    public void performAction() {
        // This uses the context held by NotificationInitializer, which must already be set.
        performAction(NotificationInitializer.getInstanceContext());
    }

    public void putExtra(String key, String value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, int value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, Parcelable value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, long value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, double value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, Serializable value) {
        intent.putExtra(key, value);
    }

    public void putExtra(String key, boolean value) {
        intent.putExtra(key, value);
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setFlags(int flags) {
        intent.setFlags(flags);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ComponentType.ACTIVITY, ComponentType.RECEIVER, ComponentType.SERVICE,ComponentType.STACK_BUILDER, ComponentType.CUSTOM, ComponentType.NONE })
    public @interface ComponentType {
        // SOURCE retention means the annotation only checks callers at compile time; at runtime
        // and in the parcel the value is a plain int.
        int ACTIVITY = 3, RECEIVER = 2, SERVICE = 1, STACK_BUILDER = 5, CUSTOM = 4, NONE = -1;
    }

    public static class CustomIntentAction {

        /**
         * The base implementation does nothing, so a CUSTOM action holding a plain instance has no
         * effect when performed.
         */
        public void performCustomAction(Context context) {

        }
    }
}
