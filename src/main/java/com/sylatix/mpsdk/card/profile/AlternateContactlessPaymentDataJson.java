package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

/**
 * The alternate contactless AID of a card profile (hex values).
 */
public class AlternateContactlessPaymentDataJson {
    @JSON(name = "aid")
    public String aid;

    @JSON(name = "paymentFci")
    public String paymentFci;

    @JSON(name = "gpoResponse")
    public String gpoResponse;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "ciacDecline")
    public String ciacDecline;
}
