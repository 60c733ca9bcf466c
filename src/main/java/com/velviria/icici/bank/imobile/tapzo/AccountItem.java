/*
 * Serializable holder for one account's display data, filled through setters and read by the list
 * adapter for bank name, masked number, icon and radio state. Four getters read other fields:
 * getVpa, getMobileNo, getMpinLength and getIfsc return customerName, accountType, ifscCode and
 * currency. Code that fills an item for those getters must therefore store each value through the
 * matching setter, such as a mobile number through setAccountType.
 */
package com.velviria.icici.bank.imobile.tapzo;

import java.io.Serializable;

public class AccountItem implements Serializable {
    private String accountNumber;
    private String bankName;
    private String currency;
    /**
     * Boxed so it can stay null; the adapter then leaves the row's radio button as the view
     * already had it.
     */
    private Boolean selected;
    /**
     * Android drawable resource id handed straight to setImageResource; it stays zero until set.
     */
    private int iconResId;
    private String accountType;
    private String customerName;
    private String ifscCode;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getCurrency() {
        return currency;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setPanNumber(String panNumber) {

    }

    public void setMobileNumber(String mobileNumber) {

    }

    public void setEmail(String email) {

    }

    public void setAddress(String address) {

    }

    public void setNickname(String nickname) {

    }

    public void setStatus(String status) {

    }

    public void setRemarks(String remarks) {

    }

    // ImaPaymentScreen.parseAccount keeps the "vpa", "mobileNo", "dLength" and "ifsc" keys under these fields
    public String getVpa() {
        return customerName;
    }

    public String getMobileNo() {
        return accountType;
    }

    public String getMpinLength() {
        return ifscCode;
    }

    public String getIfsc() {
        return currency;
    }
}
