/*
 * Six public string fields, copied one by one by HelpTransaction$$Parcelable.
 */
package com.ralnotec.sdk.helpsupport.model;

public class HelpTransaction {

    public String date;

    public String amount;

    public String orderId;

    public String tittle;

    public String logoUrl;

    public String status;
}
