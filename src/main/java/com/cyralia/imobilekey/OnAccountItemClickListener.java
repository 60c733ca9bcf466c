package com.cyralia.imobilekey;

import android.view.View;
import android.widget.AdapterView;

import com.cyralia.b.Account;
import com.cyralia.b.AccountStore;

/**
 * Picking an account in the list makes it the account paid from and fetches its balance (under the
 * progress overlay); the answer redraws the payment page (KeyboardIME.onResponse).
 */
final class OnAccountItemClickListener implements AdapterView.OnItemClickListener {

    private final KeyboardIME ime;

    OnAccountItemClickListener(KeyboardIME ime) {
        this.ime = ime;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Account account = (Account) parent.getItemAtPosition(position);
        AccountStore.getInstance().setSelectedAccountNumber(account.getNumber());
        ime.fetchAccountSummary();
    }
}
