package com.cyralia.imobilekey;

/**
 * Where the keyboard's flow stands; rotation and error handling branch on it.
 */
public enum ScreenState {
    NONE,
    LOGIN,
    LOGIN_ERROR,
    LOGIN_VALIDATION_FAIL,
    PAYEE_SELECTION,
    FAV_SELECTION,
    PAYEE_DETAILS,
    FAV_DETAILS,
    TRANS_ERROR_SCREEN,
    GRID_ERROR_SCREEN,
    GENERIC_ERROR_SCREEN
}
