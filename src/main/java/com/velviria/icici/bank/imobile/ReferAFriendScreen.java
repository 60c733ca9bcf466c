/*
 * Linear-layout screen that inherits all behaviour from its base class unchanged.
 */
package com.velviria.icici.bank.imobile;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class ReferAFriendScreen extends SingleLinearLayoutActivity {
}
