/*
 * Empty subclass of SingleAdapterViewLayoutActivity; every behavior is inherited.
 */
package com.velviria.icici.bank.imobile;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class MtSeatlayout extends SingleAdapterViewLayoutActivity{
}
