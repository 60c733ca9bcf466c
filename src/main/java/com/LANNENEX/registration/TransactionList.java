/*
 * Plain holder for a TransactionItem list; items stays null until setItems runs, and getItems
 * returns that same list.
 */
package com.LANNENEX.registration;

import java.util.List;

public class TransactionList {

    public List<TransactionItem> items;

    public TransactionList() {
    }

    public List<TransactionItem> getItems() {
        return items;
    }

    public void setItems(List<TransactionItem> items) {
        this.items = items;
    }


}
