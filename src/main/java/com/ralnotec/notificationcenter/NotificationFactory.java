/*
 * Maps the collapse and expanded type numbers that NotificationBuilder writes to the handler that
 * draws that data. Both methods create a new handler on every call and never return null; a number
 * with no case falls back to the simple collapsed handler or the text expanded handler.
 */
package com.ralnotec.notificationcenter;

import com.ralnotec.notificationcenter.handlers.collapsed.CollapsedNotificationHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.EmojiCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.NativeCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.ProgressCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.SimpleCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.SubContentCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.TextAndCtaCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.TitleCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.collapsed.TitleOnlyCollapsedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.EmojiExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.ExpandedNotificationHandler;
import com.ralnotec.notificationcenter.handlers.expanded.FlashExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.ImageCtaExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.ImageExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.SubContentExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.SubContentImageExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.TextAndCtaExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.TextExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.TitleImageExpandedHandler;
import com.ralnotec.notificationcenter.handlers.expanded.TitleOnlyExpandedHandler;

/**
 * The handler that draws each type of collapsed and expanded notification data.
 */
class NotificationFactory {

    /**
     * Numbers match buildCollapsed: for example 5 gives TextAndCtaCollapsedHandler for
     * TitleWithCTACollapseNotificationData, and 1 or any unknown number gives
     * SimpleCollapsedHandler, the same fallback the builder uses for the data.
     */
    static CollapsedNotificationHandler getCollapsedHandler(int type) {
        switch (type) {
            case 2: return new SubContentCollapsedHandler();
            case 3: return new EmojiCollapsedHandler();
            case 4: return new NativeCollapsedHandler();
            case 5: return new TextAndCtaCollapsedHandler();
            case 6: return new ProgressCollapsedHandler();
            case 7: return new TitleCollapsedHandler();
            case 8: return new TitleOnlyCollapsedHandler();
            default: return new SimpleCollapsedHandler();
        }
    }

    /**
     * Type 2, whose data NotificationBuilder builds as TextExpandedNotificationData, has no case
     * of its own and reaches TextExpandedHandler through the default, as would any unknown number,
     * although buildExpanded builds no data for those.
     */
    static ExpandedNotificationHandler getExpandedHandler(int type) {
        switch (type) {
            case 1: return new ImageExpandedHandler();
            case 3: return new TextAndCtaExpandedHandler();
            case 4: return new SubContentExpandedHandler();
            case 5: return new SubContentImageExpandedHandler();
            case 6: return new EmojiExpandedHandler();
            case 7: return new ImageCtaExpandedHandler();
            case 8: return new FlashExpandedHandler();
            case 9: return new TitleImageExpandedHandler();
            case 10: return new TitleOnlyExpandedHandler();
            default: return new TextExpandedHandler();
        }
    }
}
