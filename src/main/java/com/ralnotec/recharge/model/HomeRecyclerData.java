/*
 * Implemented by list items; viewType returns an int that tells item kinds apart.
 */
package com.ralnotec.recharge.model;

public interface HomeRecyclerData {

    public int viewType();
}
