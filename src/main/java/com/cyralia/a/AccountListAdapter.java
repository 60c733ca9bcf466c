/*
 * Lists the given accounts in bold rows, each showing the account number, two spaces, the rupee
 * sign and the balance.
 */
package com.cyralia.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyralia.b.Account;

import java.util.ArrayList;

/**
 * The accounts a payment can be made from, by number and balance.
 */
public class AccountListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Account> accounts;

    public AccountListAdapter(Context context, ArrayList<Account> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Account a = accounts.get(position);
        // RowViews reuses convertView when it is already a TextView.
        return RowViews.row(context, convertView, a.getNumber() + "  \u20B9" + a.getBalance(), true);
    }
}
