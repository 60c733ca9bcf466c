/*
 * Holds the remote (DSRP) fields of a V1 card profile as hex strings, each bound to the profile
 * JSON key that its flexjson @JSON name gives.
 */
package com.sylatix.mpsdk.card.profile.v1;

import flexjson.JSON;

/**
 * Remote (DSRP) payment data of a V1 card profile (hex values).
 */
public class RemotePaymentDataV1Json {
    /**
     * The JSON key comes from the annotation, so renaming the field alone keeps it.
     */
    @JSON(name = "track2Equivalent")
    public String track2Equivalent;

    @JSON(name = "panSequenceNumber")
    public String panSequenceNumber;

    @JSON(name = "applicationExpiryDate")
    public String applicationExpiryDate;

    @JSON(name = "aip")
    public String aip;

    @JSON(name = "ciacDecline")
    public String ciacDecline;

    @JSON(name = "cvrMaskAnd")
    public String cvrMaskAnd;

    @JSON(name = "issuerApplicationData")
    public String issuerApplicationData;
}
