/*
 * Copies the header fields of a Notificationable message into a new NotificationData and attaches
 * one collapsed view and at most one expanded view. A numeric type from the message picks each
 * view's data class. buildCollapsed always yields an object and falls back to the simple layout,
 * while buildExpanded returns null for numbers it has no case for. Type-specific fields are set on
 * the chosen builder first, and the fields that every layout shares are applied just before
 * build(). NotificationFactory switches on the same numbers to pick the handler that draws each
 * data object, so a new type needs a case in both.
 */
package com.ralnotec.notificationcenter;

import com.ralnotec.notificationcenter.data.NotificationData;
import com.ralnotec.notificationcenter.data.collapse.CollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.EmojiCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.NativeCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.ProgressCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.SimpleCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.SubContentCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.TitleCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.TitleOnlyCollapseNotificationData;
import com.ralnotec.notificationcenter.data.collapse.TitleWithCTACollapseNotificationData;
import com.ralnotec.notificationcenter.data.expanded.EmojiExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.ExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.FlashExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.ImageCtaExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.ImageExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.SubContentExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.SubContentImageExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.TextAndCtaExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.TextExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.TitleImageExpandedNotificationData;
import com.ralnotec.notificationcenter.data.expanded.TitleOnlyExpandedNotificationData;

/**
 * Turns a received message into the NotificationData that NotificationCenter shows: the message's
 * collapse and expanded types pick the data of each view.
 */
class NotificationBuilder {

    /**
     * Stateless: it reads the message's getters and returns a fresh object each call, caching
     * nothing between calls; the time copied here is also passed into each view's builder below.
     */
    static NotificationData build(Notificationable message) {
        NotificationData data = new NotificationData();
        data.notificationId = message.getNotificationId();
        data.notificationType = message.getNotificationType();
        data.channelId = message.getChannelId();
        data.channelName = message.getChannelName();
        data.channelPriority = message.getChannelPriority();
        data.time = message.getTime();
        data.isSilent = message.isSilent();
        data.expiryTime = message.getExpiryTime();
        data.stickyType = message.getStickyType();
        data.isSticky = message.isSticky();
        data.isDefaultSound = message.isDefaultSound();
        data.actionType = message.getActionType();
        data.analyticExtra = message.getExtraAnalytic();
        data.campaignId = message.getCampaignId();
        data.uniqueId = message.getUniqueId();
        data.notificationCenterData = message.getNotificationCenterData();
        data.setIntentAction(message.getIntentAction());
        // The collapsed view is always present; the expanded one may be null, as buildExpanded
        // explains.
        data.setCollapseNotificationData(buildCollapsed(message));
        data.setExpandedNotificationData(buildExpanded(message));
        return data;
    }

    /**
     * Example: collapse type 5 yields TitleWithCTACollapseNotificationData carrying the message's
     * CTAs and emojis, while type 1, 0 or any number outside 2 to 8 yields
     * SimpleCollapseNotificationData with only the shared fields.
     */
    private static CollapseNotificationData buildCollapsed(Notificationable message) {
        CollapseNotificationData.Builder builder;
        switch (message.getCollapseType()) {
            case 2:
                builder = new SubContentCollapseNotificationData.Builder().setSubContent(message.getSubContent());
                break;
            case 3:
                // The emoji and progress builders are held in their own typed variable while their
                // setter runs, and are then stored as the base builder.
                EmojiCollapseNotificationData.Builder emoji = new EmojiCollapseNotificationData.Builder();
                emoji.setEmojiIcon(message.getEmojiIcons());
                builder = emoji;
                break;
            case 4:
                builder = new NativeCollapseNotificationData.Builder();
                break;
            case 5:
                builder = new TitleWithCTACollapseNotificationData.Builder()
                        .setCallToActions(message.getCallToActions())
                        .setEmojiIcon(message.getEmojiIcons());
                break;
            case 6:
                ProgressCollapseNotificationData.Builder progress = new ProgressCollapseNotificationData.Builder();
                progress.setProgress(message.getProgress());
                builder = progress;
                break;
            case 7:
                builder = new TitleCollapseNotificationData.Builder().setSubContent(message.getSubContent());
                break;
            case 8:
                builder = new TitleOnlyCollapseNotificationData.Builder();
                break;
            // Covers type 1 and every unknown number, so a message with an unexpected collapse
            // type still gets a collapsed view.
            default:
                builder = new SimpleCollapseNotificationData.Builder();
        }
        // The shared fields go on last, so they apply whichever subtype was picked; the collapsed
        // icon, small icon and sound flag are set only here, not on the expanded view.
        return builder.setTitle(message.getTitle())
                .setContent(message.getContent())
                .setNotificationIcon(message.getCollapsedNotificationIcon())
                .setSmallIcon(message.getSmallIcon())
                .setTime(message.getTime())
                .setDefaultSound(message.isDefaultSound())
                .build();
    }

    /**
     * Null when the message has no expanded view; the collapsed view is then the whole notification.
     */
    private static ExpandedNotificationData buildExpanded(Notificationable message) {
        // Example: expanded type 7 yields ImageCtaExpandedNotificationData with image, CTAs, share
        // text and share URL, while type 2 yields text data that carries only the shared fields.
        ExpandedNotificationData.Builder builder;
        switch (message.getExpandedType()) {
            case 1:
                builder = new ImageExpandedNotificationData.Builder().setImageUrl(message.getNotificationImage());
                break;
            case 2:
                builder = new TextExpandedNotificationData.Builder();
                break;
            case 3:
                builder = new TextAndCtaExpandedNotificationData.Builder().setCallToActions(message.getCallToActions());
                break;
            case 4:
                builder = new SubContentExpandedNotificationData.Builder().setSubContent(message.getSubContent());
                break;
            case 5:
                SubContentImageExpandedNotificationData.Builder subContentImage = new SubContentImageExpandedNotificationData.Builder();
                subContentImage.setImageUrl(message.getNotificationImage());
                subContentImage.setSubContent(message.getSubContent());
                builder = subContentImage;
                break;
            case 6:
                builder = new EmojiExpandedNotificationData.Builder().setEmojiIcon(message.getEmojiIcons());
                break;
            case 7:
                ImageCtaExpandedNotificationData.Builder imageCta = new ImageCtaExpandedNotificationData.Builder();
                imageCta.setCallToActions(message.getCallToActions());
                imageCta.setImageUrl(message.getNotificationImage())
                        .setShareText(message.getShareText())
                        .setShareUrl(message.getShareUrl());
                builder = imageCta;
                break;
            case 8:
                FlashExpandedNotificationData.Builder flash = new FlashExpandedNotificationData.Builder();
                flash.setCallToActions(message.getCallToActions());
                flash.setEmojiIcon(message.getEmojiIcons());
                builder = flash;
                break;
            case 9:
                TitleImageExpandedNotificationData.Builder titleImage = new TitleImageExpandedNotificationData.Builder();
                titleImage.setImageUrl(message.getNotificationImage());
                titleImage.setSubContent(message.getSubContent());
                builder = titleImage;
                break;
            case 10:
                builder = new TitleOnlyExpandedNotificationData.Builder().setSubContent(message.getSubContent());
                break;
            // Unknown numbers, 0 among them, return here before any shared field is set.
            default:
                return null;
        }
        // Caption, expanded icon and priority are set only on the expanded view; title, content
        // and time are repeated from the message.
        return builder.setTitle(message.getTitle())
                .setContent(message.getContent())
                .setCaption(message.getCaption())
                .setNotificationIcon(message.getExpandedNotificationIcon())
                .setTime(message.getTime())
                .setPriority(message.getPriority())
                .build();
    }
}
