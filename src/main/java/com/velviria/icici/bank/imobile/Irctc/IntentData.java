/*
 * Carries one user's session data together with that user's accounts and a table that maps account
 * type codes to display labels. The session data covers ids, mobile number, session key, token,
 * contact details and segment. The constructor fills the label table. Accounts are collected one
 * at a time by addAccount or replaced all at once by setAccounts, and every other field is a plain
 * get/set pair.
 */
package com.velviria.icici.bank.imobile.Irctc;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class IntentData {

    private String userId;
    private String userName;
    private String mobileNo;
    private String sessionKey;
    private String token;
    private String targetType;
    private String fcmId;
    private String from;
    /**
     * Hashtable rejects null keys and values, so putting a null code or label here throws
     * NullPointerException.
     */
    private Hashtable<String, String> accTypeLabels;
    /**
     * Stays null until addAccount or setAccounts runs.
     */
    private List<AccountData> accounts;
    private String customerSegment;
    private String email;
    private String bayUserId;

    /**
     * Nine fixed entries. Lookups are case-sensitive, so "iWish" matches but "IWISH" does not, and
     * TDA maps to itself.
     */
    public IntentData() {
        accTypeLabels = new Hashtable<>();
        accTypeLabels.put("CCA", "Current Account");
        accTypeLabels.put("SBA", "Saving Account");
        accTypeLabels.put("CCR", "Credit Card Account");
        accTypeLabels.put("TDA", "TDA");
        accTypeLabels.put("PPF", "PPF Account");
        accTypeLabels.put("Pru-insurence", "Insurance Policy Account");
        accTypeLabels.put("DEM", "Demat Account");
        accTypeLabels.put("POC", "Pockets Account");
        accTypeLabels.put("iWish", "iWish Account");
    }

    public void addAccount(AccountData accountData) {
        // Because the list is created lazily, getAccounts returns null rather than an empty list
        // when no account was ever added. Duplicate accounts are kept.
        if (accounts == null)
            accounts = new ArrayList<>();
        accounts.add(accountData);
    }

    public Hashtable<String, String> getAccTypeLabels() {
        // Returns the live table, so any put by a caller changes the labels this object sees.
        return accTypeLabels;
    }

    public List<AccountData> getAccounts() {
        return accounts;
    }

    public String getBayUserId() {
        return bayUserId;
    }

    /**
     * The customer name is stored in userName; setCustomerName and getCustomerName are its only
     * accessors.
     */
    public String getCustomerName() {
        return userName;
    }

    public String getCustomerSegment() {
        return customerSegment;
    }

    public String getEmail() {
        return email;
    }

    public String getFcmId() {
        return fcmId;
    }

    public String getFrom() {
        return from;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Replaces all nine default labels, so codes missing from the new table no longer resolve.
     */
    public void setAccTypeLabels(Hashtable<String, String> accTypeLabels) {
        this.accTypeLabels = accTypeLabels;
    }

    public void setAccounts(List<AccountData> accounts) {
        // Keeps the caller's list itself, so a later addAccount appends into that list. After a
        // null, addAccount starts a new list.
        this.accounts = accounts;
    }

    public void setBayUserId(String bayUserId) {
        this.bayUserId = bayUserId;
    }

    public void setCustomerName(String customerName) {
        this.userName = customerName;
    }

    public void setCustomerSegment(String customerSegment) {
        this.customerSegment = customerSegment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
