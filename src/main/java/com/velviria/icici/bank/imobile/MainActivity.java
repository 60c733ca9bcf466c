package com.velviria.icici.bank.imobile;

/**
 * Subclass of the framework MainActivity of the same name, adding no members.
 */
public class MainActivity extends com.velviria.mclient.activity.MainActivity {
}
