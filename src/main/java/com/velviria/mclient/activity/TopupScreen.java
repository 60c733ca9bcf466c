package com.velviria.mclient.activity;

/**
 *
 * Topup activity class.
 *
 */
public class TopupScreen extends SingleLinearLayoutActivity {

}
