/*
 * Linear-layout screen that takes every behavior from its base class, unchanged.
 */
package com.velviria.icici.bank.imobile;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class ICICICommsConfigurationScreen extends SingleLinearLayoutActivity {

}
