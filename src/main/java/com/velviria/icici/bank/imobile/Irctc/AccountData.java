/*
 * Holds one account's type code, number, fs id and display name as plain mutable strings, with no
 * checks on any value.
 */
package com.velviria.icici.bank.imobile.Irctc;

public class AccountData {

    private String accType;
    private String accNo;
    private String fsId;
    private String accountName;

    /**
     * Leaves every field null until the setters fill them.
     */
    public AccountData() {
    }

    /**
     * Arguments are stored as given. IntentData keys its label table by type codes such as SBA,
     * but nothing here checks accType against that table.
     */
    public AccountData(String accType, String accNo, String fsId, String accountName) {
        this.accType = accType;
        this.accNo = accNo;
        this.fsId = fsId;
        this.accountName = accountName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getAccType() {
        return accType;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getFsId() {
        return fsId;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setFsId(String fsId) {
        this.fsId = fsId;
    }
}
