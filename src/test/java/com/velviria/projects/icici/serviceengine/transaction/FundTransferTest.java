/*
 * Drives transaction services end to end against an in-process bank server. Setup launches the
 * app, logs user 42 in through the login service, opens accounts 501 and 502 on the server with
 * 1,000,000 and 0, and stores both ids as device instruments. Each service call puts the same
 * params map in ServiceObject and in the context's action params, then runs the context. A
 * transfer's first run leaves the confirm state's class name in TxParameters and moves no money. A
 * second run after user confirmation 1 posts it. After each test the server stops, the log-off
 * timer is turned off and TxParameters is cleared.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.StartApp;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.logoff.LoginAwareApplication;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.NonTxContext;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxContext;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.server.MClientBankServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** An own-account fund transfer as the screens run it: login, init (confirm screen), then confirm. */
@RunWith(RobolectricTestRunner.class)
public class FundTransferTest {

    private MClientBankServer bank;
    private MClientApplication app;

    @Before
    public void logIn() throws Exception {
        StartApp.launch(null, null);
        app = (MClientApplication) RuntimeEnvironment.getApplication();
        bank = new MClientBankServer(app.getString(R.string.Host));
        logIn(app, bank);
        // These are the server's balances; the instruments below give the device the same ids that
        // the transfer params point at.
        bank.addAccount(501, 1_000_000);
        bank.addAccount(502, 0);
        for (long id : new long[] {501, 502}) {
            Instrument account = new Instrument();
            account.instrumentId = id;
            AndroidSQLiteHelper.getInstance().insert(account);
        }
    }

    /** The user's wallet and PIN as activation left them; the login service (id 2) opens the session. */
    public static void logIn(MClientApplication app, MClientBankServer bank) throws Exception {
        // The wallet singleton gets the same user id and salt that the server user is created
        // with, and the PIN input matches, so the login can succeed.
        WalletInfo wallet = WalletInfo.getInstance();
        wallet.userId = 42;
        wallet.salt = new byte[] {7, 1, 9};
        bank.addUser(42, "1357", wallet.salt);
        Context login = new NonTxContext();
        login.userInputs = new HashMap<>();
        login.userInputs.put("LOGINPIN", "1357");
        // Service id "2" is the login; the from and to instrument flags in the params are set for
        // it too.
        run(login, params("2", "mobilebanking.device.login"), app);
    }

    @After
    public void stop() {
        bank.stop();
        ((LoginAwareApplication) app).deactivateLogoutTimer();
        TxParameters.removeInstance();
    }

    /** As ExecuteServiceAction runs a service: its action params are the service's params too. */
    private static void run(Context service, HashMap<String, String> params, MClientApplication app) throws Exception {
        ServiceObject.getInstance().setServiceParams(params);
        service.setActionParams(params);
        service.executeService(app, null);
    }

    /**
     * Every service gets the same four params; only the service id and the server action name
     * change.
     */
    private static HashMap<String, String> params(String serviceId, String serverAction) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Service Id", serviceId);
        params.put("Server Action Name", serverAction);
        params.put("UseTxFromInstrument", "true");
        params.put("UseTxToInstrument", "true");
        return params;
    }

    private void transfer(long amount) throws Exception {
        // Service "110" is the own-account transfer used by the first two tests.
        transfer("110", amount);
    }

    private void transfer(String serviceId, long amount) throws Exception {
        TxParameters.getInstance().setPayFromInstrumentID("501");
        TxParameters.getInstance().setPayToInstrumentID("502");
        TxParameters.getInstance().setAmount(amount);
        // A fresh inputs map each time keeps inputs from a previous run out of this one.
        TxParameters.getInstance().userInputs = new HashMap<>();
        run(new TxContext(), params(serviceId, "mobilebanking.device.fundsTransfer.ownaccount"), app);
    }

    @Test
    public void confirmedTransferMovesTheAmount() throws Exception {
        transfer(250_000);
        // After the init run only the pending confirm state is stored, and the balance below shows
        // that no money has moved yet.
        assertEquals(ICICIFundTransferConfirm.class.getName(), TxParameters.getInstance().getTxStateType());
        assertEquals(1_000_000L, (long) bank.balance(501));

        TxParameters.getInstance().setUserConfirmation(1);
        run(new TxContext(), params("110", "mobilebanking.device.fundsTransfer.ownaccount"), app);

        assertEquals(TxConstants.TX_DONE, TxParameters.getInstance().getTxStatus());
        // 1,000,000 − 250,000 leaves 750,000 in 501, and 502 goes from 0 to 250,000.
        assertEquals(750_000L, (long) bank.balance(501));
        assertEquals(250_000L, (long) bank.balance(502));
    }

    @Test
    public void transferBeyondTheBalanceIsRefused() throws Exception {
        try {
            // 2,000,000 is more than the 1,000,000 in account 501, so the server answers with its
            // insufficient-funds code.
            transfer(2_000_000);
            fail("the server must refuse");
        } catch (TechnicalException refused) {
            assertEquals(MClientBankServer.ERR_FUNDS, refused.getErrorCode());
            // No confirm state is stored after a refusal, so nothing is left pending to confirm.
            assertTrue(TxParameters.getInstance().getTxStateType() == null);
        }
        assertEquals(1_000_000L, (long) bank.balance(501));
    }

    /** Each other transaction service runs its own init and confirm states; each confirm posts its own action. */
    @Test
    public void otherTransactionServicesInitAndConfirm() throws Exception {
        // Pairs of service id and the confirm state its init run must store; service "139" stores
        // the generic TxConfirm.
        Object[][] services = {
                {"134", ICICIFundTransferOtherAccountConfirm.class}, {"138", ICICIFundTransferOutsideConfirm.class},
                {"123", ICICIMobileTopUpConfirm.class}, {"135", ICICIBillPaymentConfirm.class},
                {"139", com.velviria.mclient.ow.serviceengine.transaction.TxConfirm.class},
                {"111", ICICISFAConfirm.class}, {"119", ICICIPresentmentBillPaymentConfirm.class}};
        long paid = 0;
        // The SFA status starts at -1 so the check after the loop can see the SFA service set it.
        WalletInfo.getInstance().sfaStatus = -1;
        for (Object[] service : services) {
            TxParameters.removeInstance(); // as a finished transaction leaves it
            transfer((String) service[0], 1_000);
            assertEquals((String) service[0], ((Class<?>) service[1]).getName(),
                    TxParameters.getInstance().getTxStateType());
            TxParameters.getInstance().setUserConfirmation(1);
            run(new TxContext(), params((String) service[0], "mobilebanking.device.fundsTransfer.ownaccount"), app);
            assertEquals((String) service[0], TxConstants.TX_DONE, TxParameters.getInstance().getTxStatus());
            paid += 1_000;
            // Each service moves 1,000 from 501, so after k services the balance is 1,000,000 −
            // 1,000·k; after all seven it is 993,000.
            assertEquals(1_000_000L - paid, (long) bank.balance(501));
        }
        // SFA marks the wallet done; a paid presentment bill's biller leaves the device's instruments.
        assertEquals(com.velviria.mclient.ow.serviceengine.ServiceInputConstants.SFA_DONE,
                WalletInfo.getInstance().sfaStatus);
        // Only instrumentId is set, and the select below matches on that column alone.
        Instrument biller = new Instrument();
        biller.instrumentId = 502;
        assertEquals(0, AndroidSQLiteHelper.getInstance().select(biller, new String[] {"instrumentId"}).size());
    }
}
