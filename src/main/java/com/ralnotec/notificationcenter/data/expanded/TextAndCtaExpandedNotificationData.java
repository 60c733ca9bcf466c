/*
 * An expanded-notification model that adds an array of CallToAction to the base fields. The
 * Builder keeps the array until build() assigns it to a new instance and returns the result of
 * populate.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.CallToAction;

public class TextAndCtaExpandedNotificationData extends ExpandedNotificationData {
    /**
     * Stored as the reference the builder received, with no copy, so later changes to the caller's
     * array show through getCallToActions. It may also be null.
     */
    CallToAction[] callToActions;

    public TextAndCtaExpandedNotificationData() {
        super(3);
    }

    public CallToAction[] getCallToActions() {
        return callToActions;
    }

    public static class Builder extends ExpandedNotificationData.Builder {

        private CallToAction[] callToActions;

        @Override
        public ExpandedNotificationData build() {
            TextAndCtaExpandedNotificationData textAndCtaExpandedNotificationData = new TextAndCtaExpandedNotificationData();
            textAndCtaExpandedNotificationData.callToActions = callToActions;
            // The array reference passes through unchanged; an empty array stays empty and null
            // stays null.
            return populate(textAndCtaExpandedNotificationData);
        }

        public TextAndCtaExpandedNotificationData.Builder setCallToActions(CallToAction[] callToActions) {
            this.callToActions = callToActions;
            return this;
        }
    }
}
