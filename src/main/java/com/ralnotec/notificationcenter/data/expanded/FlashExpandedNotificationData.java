/*
 * A notification variant carrying both EmojiIcon and CallToAction arrays on top of the shared
 * fields, with type fixed at 8. Its Builder stores both arrays and assigns them to a new instance
 * in build, and populate then fills in the common fields.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;

public class FlashExpandedNotificationData extends ExpandedNotificationData {
    EmojiIcon[] emojiIcon;
    CallToAction[] callToActions;

    public CallToAction[] getCallToActions() {
        return callToActions;
    }

    public EmojiIcon[] getEmojiIcon() {
        return emojiIcon;
    }

    public FlashExpandedNotificationData() {
        super(8);
    }


    public static class Builder extends ExpandedNotificationData.Builder{
         private EmojiIcon[] emojiIcon;
         private CallToAction[] callToActions;

        @Override
        public ExpandedNotificationData build() {
            FlashExpandedNotificationData flashExpandedNotificationData =
                    new FlashExpandedNotificationData();
            flashExpandedNotificationData.callToActions=callToActions;
            flashExpandedNotificationData.emojiIcon=emojiIcon;
            return populate(flashExpandedNotificationData);
        }

        /**
         * Returns nothing, unlike the inherited setters, so it cannot be chained; both arrays must
         * be set before build is called.
         */
        public void setCallToActions(CallToAction[] callToActions) {
            this.callToActions = callToActions;
        }

        public void setEmojiIcon(EmojiIcon[] emojiIcon) {
            this.emojiIcon = emojiIcon;
        }
    }
}
