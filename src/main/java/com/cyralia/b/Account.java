/*
 * Holds one account's number, type, balance and remitter name; after construction only the balance
 * can change, through setBalance.
 */
package com.cyralia.b;

/**
 * An account of the logged-in user as the login response lists it.
 */
public class Account {

    private final String number;
    private final String type;
    private final String remitterName;
    private String balance;

    /**
     * The argument order differs from the field order: balance comes before remitterName.
     */
    public Account(String number, String type, String balance, String remitterName) {
        this.number = number;
        this.type = type;
        this.balance = balance;
        this.remitterName = remitterName;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRemitterName() {
        return remitterName;
    }
}
