/*
 * A common base for these screens that pins the font scale and formats amounts with digit
 * grouping. It keeps a session keep-alive going through the ApplicationiMobile application object:
 * started in onStart and on every user touch, stopped in onDestroy. While a screen is resumed, any
 * broadcast with the DISCOVER_SCREEN_FINISH action closes it, so one broadcast can close every
 * such screen at once.
 */
package com.Talrolio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.text.DecimalFormat;

public class BaseActivity2 extends AppCompatActivity {
    String DISCOVER_SCREEN_FINISH = "com.Talrolio.finishDiscoverPages";
    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
        // Copies the real configuration and forces fontScale to 1.0, so the system font-size
        // setting does not resize text in any subclass; applyOverrideConfiguration must run here,
        // before resources are first used.
        final Configuration override = new Configuration(baseContext.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    public String getFormatedAmount(Double amount)
    {
        try {
            // DecimalFormat groups by the last interval only, so this acts like groups of three
            // with no decimals: 1234567.8 becomes "1,234,568" after rounding.
            DecimalFormat formatter = new DecimalFormat("##,##,###");
            return formatter.format(amount);
        }catch (Exception e)
        {
            LogUtils2.logError(Log.getStackTraceString(e));
            return Double.toString(amount);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try
        {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is only logged here.
            if(MyReceiver!=null)
                unregisterReceiver(MyReceiver);
        }
        catch (IllegalArgumentException ex)
        {
            LogUtils2.logError(Log.getStackTraceString(ex));
        }
        ((ApplicationiMobile) getApplicationContext()).stopKeepAliveTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DISCOVER_SCREEN_FINISH);
        registerReceiver(MyReceiver, filter);
    }

    /**
     * Any matching broadcast finishes the activity, whatever the intent carries.
     */
    BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            finish();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        ((ApplicationiMobile) getApplicationContext()).startKeepAliveIfLoggedIn();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((ApplicationiMobile) getApplicationContext()).startKeepAliveIfLoggedIn();
    }
}
