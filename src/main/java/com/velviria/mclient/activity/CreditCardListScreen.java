package com.velviria.mclient.activity;

import android.view.KeyEvent;

/**
 * This class implements callbacks that will be invoked by Android api.
 *
 */
public class CreditCardListScreen extends SingleAdapterViewLayoutActivity {

    public CreditCardListScreen() {
        super();
    }

    //disable back navigation from this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never closes this screen; other keys go to
        // the superclass.
        return (keyCode == KeyEvent.KEYCODE_BACK) ? true : super.onKeyDown(keyCode, event);
    }
}
