/*
 * Lets a controller get the host activity's support action bar, which may be null.
 */
package com.ralnotec.sdk.base;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

public interface ActionBarProvider {

    @Nullable
    ActionBar getSupportActionBar();

}
