/*
 * A list item with no data whose viewType is always 9.
 */
package com.ralnotec.recharge.model;

public class EmptyListData implements HomeRecyclerData {

    public EmptyListData() {

    }

    @Override
    public int viewType() {
        return 9;
    }
}
