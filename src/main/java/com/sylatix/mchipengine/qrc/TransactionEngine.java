/*
 * Runs the contactless APDU exchange: each request is handled by CommandRegistry with a new
 * ApduContext and answered with the response data plus a success status word. A countdown timer
 * runs between APDUs; it stops while a command runs and restarts afterwards, and on expiry it
 * calls the interface handler's no-APDU callback. The engine also keeps a selection state that
 * callers set, and release stops the timer for good.
 */
package com.sylatix.mchipengine.qrc;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.utils.CountdownTimer;

public final class TransactionEngine extends TransactionHandler {

    public enum EngineState {
        NOT_SELECTED, SELECTED, INITIATED
    }

    private ContactlessCredentials context;
    private MChipLogger logger;
    /**
     * Both values are static and shared by all engines; they go to CountdownTimer as its delay and
     * timeout arguments, in that order.
     */
    private static long apduTimeoutMs = 1000;
    private static int apduTimerDelayMs = 2000;
    private CountdownTimer timer;
    /**
     * Starts as NOT_SELECTED and changes only through setState.
     */
    private EngineState state = EngineState.NOT_SELECTED;

    public TransactionEngine(CredentialsBase appContext) {
        context = (ContactlessCredentials) appContext;
        logger = ApduContext.getLogger();
        timer = new CountdownTimer("BetweenApduTimer",
                apduTimerDelayMs, apduTimeoutMs, () -> context.getInterfaceHandler().onNotReceivedApduWithinTimeLimit());
    }

    // region command processing
    @Override
    public ContactlessCredentials getContext() {
        return context;
    }


    public byte[] processApdu(byte[] requestBytes) throws TransactionException {
        byte[] responseBytes;
        // The timer is null after release, so both timer calls are guarded.
        if (timer != null) timer.stop();
        //Execute command
        ApduResponse response = CommandRegistry.create(requestBytes, new ApduContext(context, this)).getResponse();

        // Restarted once the command has run, so the wait for the next APDU starts here.
        if (timer != null) timer.start();
        //Build response
        responseBytes = response.getBytes();
        // a command that ran to the end answers its data followed by 9000
        responseBytes = java.util.Arrays.copyOf(responseBytes, responseBytes.length + 2);
        // copyOf zero-fills the two added bytes, so a 3-byte response becomes 5 bytes ending 0x90
        // 0x00.
        responseBytes[responseBytes.length - 2] = (byte) 0x90;
        return responseBytes;
    }
    // endregion

    // region engine state
    public EngineState getState() {
        return state;
    }

    public void setState(EngineState engineState) {
        state = engineState;
        logger.i("Set engine state: %s", engineState.toString());
    }
    // endregion

    @Override
    public void release() {
        super.release();
        if (timer != null) {
            timer.stop();
            // Nulling the timer makes later processApdu calls skip it instead of restarting it.
            timer = null;
        }
    }

    @Override
    public boolean arePreconditionsMet() throws TransactionException {
        // The contactless engine has no preconditions to check.
        return true;
    }
}
