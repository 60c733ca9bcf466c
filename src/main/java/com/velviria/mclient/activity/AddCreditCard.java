/*
 * Screen whose behavior comes entirely from SingleLinearLayoutActivity.
 */
package com.velviria.mclient.activity;

public class AddCreditCard extends SingleLinearLayoutActivity {

}
