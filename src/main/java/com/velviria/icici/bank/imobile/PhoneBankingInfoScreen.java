/*
 * Screen that clears its caching flag and, instead of closing on back, runs the application's
 * action 101 with a small parameter map built at each press.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class PhoneBankingInfoScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it runs action 101 instead.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // The action is fetched anew on each back press; if none comes back, nothing runs, but the
        // press is still consumed by the return below.
        Action action = getMClientApplication().getActionInstance(101);
        if (action != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("UseTxHomeScreen", "");
            params.put("OnButtonBar", "");
            // The helper receives the map before setActionParams, so anything it adds goes to the
            // action together with the two keys above.
            Util.addIntentAndLayoutParams(params);
            action.setActionParams(params);
            action.execute(this);
        }
        return true;
    }
}
