/*
 * Holds token data that Gson maps from JSON: reference ID, status, expiration date, last four
 * digits and requestor ID. This class has no methods that read or write them.
 */
package com.evdelia.hceservice.pojo.repersovts;

import com.evdelia.hceservice.pojo.enrollpanVts.ExpirationDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenInfoReperso {

    @SerializedName("tokenReferenceID")
    @Expose
    private String tokenReferenceID;
    private String tokenStatus;

    @SerializedName("expirationDate")
    @Expose
    private ExpirationDate expirationDate;

    @SerializedName("last4")
    @Expose
    private Integer last4;

    @SerializedName("tokenRequestorID")
    @Expose
    private String tokenRequestorID;

}
