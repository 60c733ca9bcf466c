/*
 * Plain holder for a notification-center entry: title lines, caption, expiry time, deeplink,
 * campaign and image identifiers, and a coupon code.
 */
package com.ralnotec.notificationcenter.data;

public class NotificationCenterData {
    public String title;
    public String subTitle;
    public String caption;
    public long expiryTime;
    public String deeplink;
    public String campaignId;
    public String imageUrl;
    public String couponCode;

    /**
     * The only constructor takes all eight values, which is why the parcel reader must pass them
     * in this exact order.
     */
    public NotificationCenterData(String title, String subTitle, String caption,
                                  long expiryTime, String deeplink, String campaignId,
                                  String imageUrl, String couponCode) {
        this.title = title;
        this.subTitle = subTitle;
        this.caption = caption;
        this.expiryTime = expiryTime;
        this.deeplink = deeplink;
        this.campaignId = campaignId;
        this.imageUrl = imageUrl;
        this.couponCode = couponCode;
    }
}
