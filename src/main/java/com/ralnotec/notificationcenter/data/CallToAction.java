/*
 * Holds one call-to-action button for a notification: its label, icon sources, an IntentAction
 * resolved from a deeplink, and whether tapping it cancels the notification. The static isValidCta
 * checks decide whether incoming CallToActionData is fit to become a button.
 */
package com.ralnotec.notificationcenter.data;

import android.text.TextUtils;

import com.ralnotec.notificationcenter.IntentAction;
import com.ralnotec.notificationcenter.NotificationCenter;
import com.ralnotec.notificationcenter.data.message.NotificationMessage;

import java.io.Serializable;

public final class CallToAction implements Serializable {
    public String text;
    /**
     * -1 is the default when no icon id is given; drawableId uses the same default.
     */
    public int iconId = -1;
    public int actionType;
    public IntentAction intentAction;
    public int drawableId = -1;
    public boolean cancelNotification = true;
    public String iconUrl = null;

    CallToAction() {
        /**
         * Empty constructor for parceler
         */
    }

    /**
     * The deeplink string is turned into an IntentAction through the NotificationCenter singleton
     * here, so only the resolved result is stored.
     */
    public CallToAction(String text, String deeplink, int actionType) {
        this.text = text;
        this.intentAction = NotificationCenter.getInstance().getIntentActionFromDeeplink(deeplink);
        this.actionType = actionType;
    }

    public void setDeeplink(String deeplink) {
        intentAction = NotificationCenter.getInstance().getIntentActionFromDeeplink(deeplink);
    }

    public int getIconId() {
        return iconId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public IntentAction getIntentAction() {
        return intentAction;
    }

    public String getText() {
        return text;
    }

    /**
     * Valid only when the data is non-null and its text is neither null nor empty.
     */
    public static boolean isValidCta(NotificationMessage.CallToActionData callToActionData) {
        if (callToActionData == null) {
            return false;
        }
        return !TextUtils.isEmpty(callToActionData.text);
    }

    /**
     * Returns true as soon as one element passes the single-item check; a null, empty or
     * all-invalid array gives false. For [null, text "", text "Buy"], the third element makes it
     * return true.
     */
    public static boolean isValidCta(NotificationMessage.CallToActionData[] callToActionData) {
        if (callToActionData == null || callToActionData.length == 0) {
            return false;
        }

        for (int i = 0; i < callToActionData.length; i++) {
            if (isValidCta(callToActionData[i]))
                return true;
        }

        return false;
    }
}
