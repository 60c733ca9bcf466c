/*
 * Stores each state class name in STATES as the transaction state type in the TxParameters
 * singleton, then asks a fresh TxContext for the persisted state. The state returned must be of
 * exactly that class, and the stored name must be cleared. An unknown name must raise
 * TechnicalException with a ClassNotFoundException as its cause. The singleton is removed after
 * each test so a stored name can't leak into the next.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service engine resumes a transaction at the state whose class name the last response stored. */
@RunWith(RobolectricTestRunner.class)
public class TxStateByNameTest {

    /**
     * Simple class names only; the test puts the package prefix in front of each.
     */
    private static final String[] STATES = {
            "ICICIBillPaymentConfirm", "ICICIBillPaymentInit", "ICICIDualShotConfirm", "ICICIDualShotInit",
            "ICICIFundTransferConfirm", "ICICIFundTransferInit", "ICICIFundTransferOtherAccountConfirm",
            "ICICIFundTransferOtherAccountInit", "ICICIFundTransferOutsideConfirm", "ICICIFundTransferOutsideInit",
            "ICICIMobileTopUpConfirm", "ICICIMobileTopUpInit", "ICICIPresentmentBillPaymentConfirm",
            "ICICIPresentmentBillPaymentInit", "ICICISFAConfirm", "ICICISFAInit"};

    @After
    public void clear() {
        TxParameters.removeInstance();
    }

    @Test
    public void eachNamedTransactionStateIsFoundOnce() {
        for (String name : STATES) {
            String className = "com.velviria.projects.icici.serviceengine.transaction." + name;
            TxParameters.getInstance().setTxStateType(className);

            // A new TxContext each time shows that the state comes from the stored name alone, not
            // from earlier calls.
            State state = new TxContext().findPersistedState();

            assertEquals(className, state.getClass().getName());
            // The name is cleared once the state is found, so a second lookup would not resume the
            // same state again.
            assertNull(TxParameters.getInstance().getTxStateType());
        }
    }

    @Test
    public void anUnknownStateNameFails() {
        TxParameters.getInstance().setTxStateType("com.velviria.projects.icici.serviceengine.transaction.NoSuchState");
        try {
            new TxContext().findPersistedState();
            fail("an unknown state name must fail");
        } catch (TechnicalException expected) {
            // The cause is checked by exact class, showing that the state is loaded by its name.
            assertEquals(ClassNotFoundException.class, expected.getCause().getClass());
        }
    }
}
