/*
 * Realm-stored holder for one voucher string read from the voucher key; assignVoucher and
 * setVoucher both overwrite it.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Voucher extends RealmObject {
    @SerializedName("voucher")
    private String voucher;

    public void assignVoucher(String voucher) { setVoucher(voucher); }

    public String voucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
