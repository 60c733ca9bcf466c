/*
 * Base for message types that Gson builds from a JSON "data" object; it maps that data onto the
 * getters of PubnubApiMessage. Each subclass supplies getData, which returns its own
 * NotificationData subtype, and iconDrawable. The getters here read fields from getData and
 * resolve image sets to a single URL through CommonUtils.getImageUrl. The nested classes mirror
 * the JSON layout: NotificationData for the message itself, NotificationCenterPayload for the
 * notification center entry, CallToActionData for buttons and ImageUrl for per-density image URLs.
 * Subclasses may override getCollapseType and other getters, as the emoji message does.
 */
package com.ralnotec.notificationcenter.data.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.IntentAction;
import com.ralnotec.notificationcenter.NotificationCenter;
import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.NotificationCenterData;
import com.ralnotec.notificationcenter.data.NotificationIcon;
import com.ralnotec.notificationcenter.data.NotificationImage;
import com.ralnotec.notificationcenter.utils.CommonUtils;
import com.ralnotec.notificationcenter.utils.PubnubApiMessage;

import java.io.Serializable;
import java.util.List;

public abstract class NotificationMessage extends PubnubApiMessage implements Serializable {

    /**
     * Values for the notification center entry. A zero expiry or a null deeplink falls back to the
     * message's own values in getNotificationCenterData.
     */
    public static class NotificationCenterPayload {
        @SerializedName("title")
        public String title;
        @SerializedName("caption")
        public String caption;
        @SerializedName("subtitle")
        public String subTitle;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("expiry")
        public long expiryTime;
        @SerializedName("couponCode")
        public String couponCode;
    }

    /**
     * Fields map to the JSON keys in the annotations. Keys absent from the JSON leave Java
     * defaults, such as 0 for sound, which isDefaultSound treats as the default sound.
     */
    public static class NotificationData implements Serializable {
        @SerializedName("notificationId")
        public int notificationId;
        @SerializedName("sound")
        public int sound;
        @SerializedName("title")
        public String title;
        @SerializedName("message")
        public String content;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("caption")
        public String caption;
        @SerializedName("priority")
        public int priority;
        @SerializedName("isSticky")
        public boolean isSticky;
        @SerializedName("stickyType")
        public int stickyType;
        @SerializedName("notifCenterData")
        public NotificationCenterPayload notificationCenterPayload;
        @SerializedName("isSilent")
        public boolean isSilent;
        @SerializedName("expiryTime")
        public long expiryTime;
        @SerializedName("imageUrls")
        public ImageUrl imageUrl;
        @SerializedName("iconUrls")
        public ImageUrl iconUrls;
        @SerializedName("cta")
        public List<CallToActionData> cta;
    }

    public static class CallToActionData implements Serializable {
        @SerializedName("text")
        public String text;
        /**
         * Defaults to -1 when the JSON has no actionType, because Gson keeps this initializer when
         * it builds the object through the no-argument constructor.
         */
        @SerializedName("actionType")
        public int actionType = -1;
        @SerializedName("deeplink")
        public String deepLink;
        @SerializedName("data")
        public String data;
        @SerializedName("iconUrls")
        public ImageUrl iconUrl;
        @SerializedName("iconId")
        public int iconId;

        public CallToActionData(String text, String deepLink) {
            this.text = text;
            this.deepLink = deepLink;
        }

        public CallToActionData() {
        }

        public static boolean isValidCta(CallToAction callToAction) {
            if (callToAction == null) {
                return false;
            }

            return !TextUtils.isEmpty(callToAction.text);
        }

        /**
         * True when at least one element is non-null and has non-empty text. For example, [null,
         * text "", text "Buy"] returns true at index 2. A null or empty array returns false.
         */
        public static boolean isValidCta(CallToAction callToActions[]) {
            if (callToActions == null || callToActions.length == 0) {
                return false;
            }

            for (int i = 0; i < callToActions.length; i++) {
                if (isValidCta(callToActions[i])) {
                    return true;
                }
            }

            return false;
        }

    }

    public static class ImageUrl implements Serializable{
        @SerializedName("hdpi")
        public String hdpi;
        @SerializedName("ldpi")
        public String ldpi;
        @SerializedName("mdpi")
        public String mdpi;
        @SerializedName("xhdpi")
        public String xhdpi;
        @SerializedName("xxhdpi")
        public String xxhdpi;
        @SerializedName("xxxhdpi")
        public String xxxhdpi;

        /**
         * An image set counts as valid when CommonUtils.getImageUrl yields a non-empty URL for it.
         */
        private boolean hasValidImage() {
            return !TextUtils.isEmpty(CommonUtils.getImageUrl(this));
        }

        public static boolean isValidImage(ImageUrl imageUrl) {
            if (imageUrl == null) {
                return false;
            }
            return imageUrl.hasValidImage();
        }
    }

    /**
     * The generic return type lets each subclass return its own data type. The getters below
     * dereference the result without a null check.
     */
    public abstract <T extends NotificationData> T getData();

    public abstract int iconDrawable();

    @Override
    public CallToAction[] getCallToActions() {
        CallToAction[] callToAction = null;
        // A missing or empty cta list defers to the superclass result.
        if (getData().cta == null || getData().cta.size() == 0) {
            return super.getCallToActions();
        }

        callToAction = new CallToAction[getData().cta.size()];
        int j = 0;
        for (CallToActionData tempCTA : getData().cta) {
            // Each entry becomes a CallToAction carrying text, deeplink and action type, plus the
            // icon id and the URL chosen from its icon set. List order is kept.
            callToAction[j] = new CallToAction(tempCTA.text, tempCTA.deepLink, tempCTA.actionType);
            callToAction[j].iconId = tempCTA.iconId;
            callToAction[j].iconUrl = CommonUtils.getImageUrl(tempCTA.iconUrl);
            j++;
        }

        return callToAction;
    }

    @Override
    public String getCampaignId() {
        return this.campaignId;
    }

    @Override
    public String getCaption() {
        return getData().caption;
    }

    @Override
    public NotificationIcon getCollapsedNotificationIcon() {
        String url = CommonUtils.getImageUrl(getData().iconUrls);
        // Only a null URL takes the fallback; an empty string still builds the URL-based icon with
        // the subclass drawable.
        if (url != null) {
            return new NotificationIcon(url, iconDrawable(), CommonUtils.getDefaultNotifIcon());
        }

        return new NotificationIcon(CommonUtils.getDefaultNotifIcon());
    }

    @Override
    public String getContent() {
        return getData().content;
    }

    @Override
    public NotificationIcon getExpandedNotificationIcon() {
        // Unlike the collapsed icon, the URL is passed along even when it is null.
        return new NotificationIcon(CommonUtils.getImageUrl(getData().iconUrls),
                iconDrawable(), CommonUtils.getDefaultNotifIcon());
    }

    @Override
    public long getExpiryTime() {
        return getData().expiryTime;
    }

    @Override
    public IntentAction getIntentAction() {
        return NotificationCenter.getInstance().getIntentActionFromDeeplink(getData().deeplink);
    }

    @Override
    public NotificationCenterData getNotificationCenterData() {
        NotificationCenterPayload payload = getData().notificationCenterPayload;
        if (payload == null) {
            return null;
        }

        // A zero payload expiry means unset and inherits the message expiry. For example, payload
        // 0 with a data expiryTime of 5000 gives 5000, while a payload of 900 keeps 900.
        long expiryTime = payload.expiryTime == 0 ? getExpiryTime() : payload.expiryTime;

        // Only a null payload deeplink falls back to the message deeplink; an empty string is kept
        // as is.
        String deeplink = payload.deeplink == null ? getData().deeplink : payload.deeplink;
        return new NotificationCenterData(payload.title, payload.subTitle,
                payload.caption, expiryTime, deeplink, getCampaignId(), payload.imageUrl, payload.couponCode);
    }

    @Override
    public int getNotificationId() {
        return getData().notificationId;
    }

    @Override
    public NotificationImage getNotificationImage() {
        String url = CommonUtils.getImageUrl(getData().imageUrl);
        return new NotificationImage(url);
    }

    @Override
    public int getPriority() {
        return getData().priority;
    }

    @Override
    public int getStickyType() {
        return getData().stickyType;
    }

    @Override
    public String getTitle() {
        return getData().title;
    }

    @Override
    public boolean isDefaultSound() {
        // Any sound value other than 0 means a non-default sound.
        final int DEFAULT_SOUND = 0;
        return getData().sound == DEFAULT_SOUND;
    }

    @Override
    public boolean isSilent() {
        return getData().isSilent;
    }

    @Override
    public int getCollapseType() {
        // Base collapse type code; the emoji message overrides it.
        return 1;
    }
}
