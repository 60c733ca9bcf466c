package com.velviria.icici.bank.imobile;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class MainMore extends SingleAdapterViewLayoutActivity {
}
