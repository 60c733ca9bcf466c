package com.velviria.mclient.activity;

/**
 *
 * WAScreen activity class.
 *
 */
public class WAScreen extends SingleLinearLayoutActivity {

}
