package com.cyralia.imobilekey;

/**
 * An overlay or list open on the current page, shown again after a rotation.
 */
public enum PendingAction {
    NONE,
    INSERT_AMOUNT_ACCOUNT_LIST,
    INSERT_AMOUNT_SWITCH_HINT,
    LOADING_LOGIN,
    LOADING_INSERT,
    LOADING_GRID
}
