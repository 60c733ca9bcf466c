/*
 * Holds the single Gson-mapped isSecurityCodeApplicable flag nested under applicableCardInfo in
 * the eligibility response.
 */
package com.evdelia.hceservice.pojo.checkcardeligibility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicableCardInfo
{
    @SerializedName ("isSecurityCodeApplicable")
    @Expose
    private boolean isSecurityCodeApplicable;
}
