/*
 * Holds an error code and a list of balance entries; the list has no setter and is filled through
 * getEntries.
 */
package com.cyralia.b;

import java.util.ArrayList;

/**
 * The account summary answer.
 */
public class BalanceResponse {

    private int errorCode;
    private final ArrayList<BalanceEntry> entries = new ArrayList<>();

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public ArrayList<BalanceEntry> getEntries() { return entries; }
}
