/*
 * Activity that takes every behavior of MainActivity, adding nothing.
 */
package com.velviria.icici.bank.imobile;

public class ICICIActivity extends com.velviria.mclient.activity.MainActivity{
}
