/*
 * Exposes the host activity's support ActionBar; the base controllers cast their activity to this
 * type.
 */
package com.ralnotec.recharge.base;

import androidx.appcompat.app.ActionBar;

public interface ActionBarProvider {
    ActionBar getSupportActionBar();
}
