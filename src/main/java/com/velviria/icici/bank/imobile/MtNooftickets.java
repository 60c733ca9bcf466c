/*
 * Empty subclass of SingleLinearLayoutActivity; all behavior comes from the superclass.
 */
package com.velviria.icici.bank.imobile;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class MtNooftickets extends SingleLinearLayoutActivity {
}
