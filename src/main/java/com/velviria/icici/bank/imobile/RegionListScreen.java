/*
 * Adapter-view screen with no members; its base class supplies everything.
 */
package com.velviria.icici.bank.imobile;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class RegionListScreen extends SingleAdapterViewLayoutActivity {
}
