package com.velviria.mclient.activity;

/**
 * A detail screen that uses the single-linear-layout behaviour unchanged.
 */
public class PhoneCardDetailScreen extends SingleLinearLayoutActivity {

}
