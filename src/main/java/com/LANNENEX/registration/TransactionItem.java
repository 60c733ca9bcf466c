package com.LANNENEX.registration;

import java.io.Serializable;

/**
 * One card transaction of the transactions list: how many days ago, the account's name and number,
 * and the amount. It travels to the repeat screen inside the intent's bundle.
 */
public class TransactionItem implements Serializable {
    private final String days;
    private final String accountName;
    private final String accountNumber;
    private final String amount;

    public TransactionItem(String days, String accountName, String accountNumber, String amount) {
        this.days = days;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.amount = amount;
    }

    public String getDays() { return days; }
    public String getAccountName() { return accountName; }
    public String getAccountNumber() { return accountNumber; }
    public String getAmount() { return amount; }
}
