package com.velviria.mclient.activity;

/**
 *
 * StrongCardActivation activity class.
 *
 */
public class StrongCardActivationScreen extends SingleLinearLayoutActivity {

}
