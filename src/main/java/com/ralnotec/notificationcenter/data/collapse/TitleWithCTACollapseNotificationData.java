/*
 * NotificationBuilder picks this data for collapse type 5, filling the CTAs and emojis from the
 * message. NotificationFactory draws type 5 with TextAndCtaCollapsedHandler.
 */
package com.ralnotec.notificationcenter.data.collapse;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;

/**
 * Collapsed notification of type 5: title and content with up to three call-to-action buttons and
 * an emoji.
 */
public class TitleWithCTACollapseNotificationData extends CollapseNotificationData {

    /**
     * No copy is made: these are the very arrays the message returned, so a later change to either
     * array shows here too.
     */
    CallToAction[] callToActions;
    EmojiIcon[] emojiIcon;

    public TitleWithCTACollapseNotificationData() {
        super(5);
    }

    public CallToAction[] getCallToActions() {
        return callToActions;
    }

    public EmojiIcon[] getEmojiIcon() {
        return emojiIcon;
    }

    public static class Builder extends CollapseNotificationData.Builder {
        private CallToAction[] callToActions;
        private EmojiIcon[] emojiIcon;

        public Builder setCallToActions(CallToAction[] callToActions) {
            this.callToActions = callToActions;
            return this;
        }

        public Builder setEmojiIcon(EmojiIcon[] emojiIcon) {
            this.emojiIcon = emojiIcon;
            return this;
        }

        @Override
        public CollapseNotificationData build() {
            // Both arrays go onto the new object before the base builder's setContent completes it
            // and its result is returned.
            TitleWithCTACollapseNotificationData data = new TitleWithCTACollapseNotificationData();
            data.callToActions = callToActions;
            data.emojiIcon = emojiIcon;
            return setContent(data);
        }
    }
}
