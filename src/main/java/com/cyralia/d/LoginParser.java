package com.cyralia.d;

import com.cyralia.b.Account;
import com.cyralia.b.AccountStore;
import com.cyralia.b.Favourite;
import com.cyralia.b.Payee;
import com.cyralia.c.Utils;

import java.io.InputStream;
import java.util.Map;

/**
 * Reads the login answer into a fresh {@link AccountStore}: result, session key, user name,
 * whether grid device remembering is on (GCARM), the accounts (the first savings account, else
 * the first account, becomes the one paid from), payees and favourites.
 */
public class LoginParser {

    public AccountStore parse(InputStream in) throws Exception {
        XmlAnswer x = new XmlAnswer(in);
        AccountStore store = AccountStore.reset();
        store.setErrorCode(x.errorCode());
        String msg = x.text("ErrorMessage");
        store.setErrorMessage(msg == null ? "" : msg);
        store.setSessionKey(x.text("SessionKey"));
        store.setUserName(x.text("UserName"));
        Utils.setGcarmEnabled("Y".equals(x.text("GCARM")));
        for (Map<String, String> a : x.records("Account")) {
            Account account = new Account(a.get("number"), a.get("type"), a.get("balance"), a.get("remitterName"));
            store.getAccounts().add(account);
            if ("SBA".equals(account.getType()) && store.getSelectedAccountNumber() == null) {
                store.setSelectedAccountNumber(account.getNumber());
            }
        }
        if (store.getSelectedAccountNumber() == null && !store.getAccounts().isEmpty()) {
            store.setSelectedAccountNumber(store.getAccounts().get(0).getNumber());
        }
        for (Map<String, String> p : x.records("Payee")) {
            store.getPayees().add(new Payee(p));
        }
        for (Map<String, String> f : x.records("Favourite")) {
            store.getFavourites().add(new Favourite(f));
        }
        return store;
    }
}
