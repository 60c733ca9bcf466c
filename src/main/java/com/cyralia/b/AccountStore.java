package com.cyralia.b;

import java.util.ArrayList;

/**
 * The last login answer: result, session key, user, accounts, payees and favourites, and the
 * account that payments are made from (the first savings account, until the user picks another).
 */
public class AccountStore {

    private static AccountStore instance = new AccountStore();

    private int errorCode;
    private String errorMessage = "";
    private String sessionKey;
    private String userName;
    private final ArrayList<Account> accounts = new ArrayList<>();
    private final ArrayList<Payee> payees = new ArrayList<>();
    private final ArrayList<Favourite> favourites = new ArrayList<>();
    private String selectedAccountNumber;

    public static AccountStore getInstance() {
        return instance;
    }

    /** Starts a new, empty login answer and returns it. */
    public static AccountStore reset() {
        instance = new AccountStore();
        return instance;
    }

    /** Forgets the account that payments are made from. */
    public static void clearSelection() {
        instance.selectedAccountNumber = null;
    }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    public String getSessionKey() { return sessionKey; }

    public void setSessionKey(String sessionKey) { this.sessionKey = sessionKey; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public ArrayList<Account> getAccounts() { return accounts; }

    public ArrayList<Payee> getPayees() { return payees; }

    public ArrayList<Favourite> getFavourites() { return favourites; }

    public String getSelectedAccountNumber() { return selectedAccountNumber; }

    public void setSelectedAccountNumber(String number) { this.selectedAccountNumber = number; }
}
