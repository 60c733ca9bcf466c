package com.cyralia.b;

/**
 * One account balance of a balance answer.
 */
public class BalanceEntry {

    private final String balance;

    public BalanceEntry(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }
}
