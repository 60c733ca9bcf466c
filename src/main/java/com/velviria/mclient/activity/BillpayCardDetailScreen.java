package com.velviria.mclient.activity;

/**
 * This class implements callbacks that will be invoked by Android api.
 *
 */
public class BillpayCardDetailScreen extends SingleLinearLayoutActivity {

    /**
     * Only defers to SingleLinearLayoutActivity; the screen adds nothing.
     */
    public BillpayCardDetailScreen() {
        super();
    }

}
