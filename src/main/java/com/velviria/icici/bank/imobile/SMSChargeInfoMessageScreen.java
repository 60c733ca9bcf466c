/*
 * Linear-layout screen that only calls setCachable(false) once the base onCreate has run; keys
 * behave as in the base class.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class SMSChargeInfoMessageScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }
}
