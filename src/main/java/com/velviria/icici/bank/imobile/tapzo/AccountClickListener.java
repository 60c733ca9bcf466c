/*
 * Callbacks a host gives the account list, receiving a tapped row position or a chosen account
 * number.
 */
package com.velviria.icici.bank.imobile.tapzo;

public interface AccountClickListener {
    void onItemClick(int position);
    void onAccountSelected(String accNum);
}
