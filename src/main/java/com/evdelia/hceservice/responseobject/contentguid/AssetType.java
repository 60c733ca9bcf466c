package com.evdelia.hceservice.responseobject.contentguid;

import com.google.gson.annotations.SerializedName;

/** MIME type of a content asset (terms and conditions, card art) as the token service sends it. */
public enum AssetType {
    @SerializedName("image/png")
    IMAGE_PNG,
    @SerializedName("application/pdf")
    APPLICATION_PDF
}
