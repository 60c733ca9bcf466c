/*
 * Public fields that flexjson fills from a V1 profile's contactless section, each @JSON name
 * mapping one key; binary values are kept as hex strings.
 */
package com.sylatix.mpsdk.card.profile.v1;

import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import flexjson.JSON;

/**
 * Contactless payment data of a V1 card profile (hex values).
 */
public class ContactlessPaymentDataV1Json {
    @JSON(name = "aid")
    public String aid;

    @JSON(name = "ppseFci")
    public String ppseFci;

    @JSON(name = "paymentFci")
    public String paymentFci;

    @JSON(name = "gpoResponse")
    public String gpoResponse;

    /**
     * A hex string here, where the stored CardContactlessPaymentDataJson uses an int.
     */
    @JSON(name = "cdol1RelatedDataLength")
    public String cdol1RelatedDataLength;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "ciacDeclineOnPpms")
    public String ciacDeclineOnPpms;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;

    @JSON(name = "pinIvCvc3Track2")
    public String pinIvCvc3Track2;

    /**
     * A nested object of five encrypted CRT component strings, not a hex string like the fields
     * above.
     */
    @JSON(name = "iccPrivateKeyCrtComponents")
    public IccPrivateKeyCrtComponentsJson iccPrivateKeyCrtComponents;

    @JSON(name = "alternateContactlessPaymentData")
    public AlternateContactlessPaymentDataJson alternateContactlessPaymentData;

    /**
     * One entry per card record, each giving a record number, SFI and record value.
     */
    @JSON(name = "records")
    public RecordsJson[] records;
}
