package com.cyralia.b;

/**
 * What the payment in progress is about: the payee or favourite chosen, the names the success
 * page shows, and the session key of the login.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private Payee payee;
    private Favourite favourite;
    private String accountName = "";
    private String payeeName = "";
    private String sessionKey;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public Payee getPayee() { return payee; }

    public void setPayee(Payee payee) { this.payee = payee; }

    public Favourite getFavourite() { return favourite; }

    public void setFavourite(Favourite favourite) { this.favourite = favourite; }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public String getPayeeName() { return payeeName; }

    public void setPayeeName(String payeeName) { this.payeeName = payeeName; }

    public String getSessionKey() { return sessionKey; }

    public void setSessionKey(String sessionKey) { this.sessionKey = sessionKey; }
}
