/*
 * Runs card payment transactions for one profile in three modes: contactless APDU exchange, DSRP
 * and QRC, each enabled only if the profile supports it. The constructor checks the wallet
 * callbacks, substitutes defaults for optional ones and builds a CardProcessorFactory that is
 * handed this engine. processApdu opens a contactless transaction on the first APDU in IDLE and
 * routes later APDUs to the same processor until onTransactionComplete returns the engine to IDLE.
 * processDsrp and processQrcTransaction run one processor to completion and return its output.
 * Wallet listener events are raised on new threads.
 */
package com.sylatix.mchipengine;

import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.StatusWords;
import com.sylatix.mchipengine.apduprocessing.commands.ComputeCryptographicChecksumCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.GenerateAcCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.GetProcessingOptionsCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.ReadRecordCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.SelectCommandProcessor;
import com.sylatix.mchipengine.errors.AbortedTransactionException;
import com.sylatix.mchipengine.errors.BusyException;
import com.sylatix.mchipengine.errors.DeclinedException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.InitializationException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.transactionid.WalletCallbackHolder;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.qrc.CardProcessorFactory;
import com.sylatix.mchipengine.qrc.DsrpTransaction;
import com.sylatix.mchipengine.qrc.QrcTransactionProcessor;
import com.sylatix.mchipengine.qrc.TransactionEngine;
import com.sylatix.mchipengine.qrc.TransactionHandler;
import com.sylatix.mchipengine.dsrp.ContactlessLogImpl;
import com.sylatix.mchipengine.utils.CountdownTimer;
import com.sylatix.mchipengine.utils.DefaultAdviceManager;
import com.sylatix.mchipengine.utils.DefaultTransactionListener;
import com.sylatix.mchipengine.utils.NoCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;

import java.util.List;

public class MChipEngine implements com.sylatix.mchipengine.TransactionEventListener2 {
    /**
     * Processor of the transaction in progress, or null; processApdu keeps it across APDUs, while
     * DSRP and QRC clear it as soon as they finish.
     */
    private TransactionHandler mCurrentTransactionEngine;
    /**
     * The three support flags are set from the profile's upgrade check in the constructor and are
     * not changed afterwards.
     */
    private boolean mIsContactlessSupported;
    private boolean mIsDsrpSupported;
    private boolean mIsQrcSupported;
    private MChipLogger mChipLogger;
    private CardProcessorFactory mTransactionEngineFactory;
    /**
     * Only IDLE and PERFORMING_CONTACTLESS_TRANSACTION are assigned in this class; DSRP and QRC
     * calls check for IDLE but leave the state unchanged.
     */
    private MChipEngine.EngineState mState;
    private WalletContactlessTransactionListener mWalletTransactionListener;
    /**
     * Static, so every engine shares one timer. It is started when a contactless outcome needs
     * wallet action and stopped by the next APDU, by a stop request or by any other outcome.
     */
    private static CountdownTimer mWaitingForAuthenticationTimer;

    public MChipEngine(MChipEngineProfile profile, McbpCrypto2D mcbpCrypto, TransactionCredentialsManager transactionCredentialsManager, WalletConsentManager walletConsentManager, WalletCdCvmManager walletCdCvmManager, WalletContactlessTransactionListener walletContactlessTransactionListener, WalletAdviceManager walletAdviceManager, List<DolEntry> ddol, List<DolEntry> cdol, MChipLogger logger) throws InvalidProfileException {
        this.mState = MChipEngine.EngineState.IDLE;
        // The logger is handed to ApduContext and read back from it, so this field holds whatever
        // ApduContext keeps.
        ApduContext.setLogger(logger);
        this.mChipLogger = ApduContext.getLogger();
        this.mWalletTransactionListener = walletContactlessTransactionListener;

        try {
            // A missing credentials manager, advice manager or listener is replaced by a default,
            // so later calls need no null checks for them.
            if (transactionCredentialsManager == null) {
                transactionCredentialsManager = new NoCredentialsManager();
            }

            if (walletAdviceManager == null) {
                walletAdviceManager = new DefaultAdviceManager();
            }

            if (this.mWalletTransactionListener == null) {
                this.mWalletTransactionListener = new DefaultTransactionListener();
            }

            // Profile, crypto, consent and CDCVM callbacks are required: a null profile throws
            // ERROR_NULL_PROFILE_SUPPLIED, and any of the others throws ERROR_NULL_DATA_SUPPLIED.
            if (profile == null) {
                throw new InitializationException(ErrorCode.ERROR_NULL_PROFILE_SUPPLIED);
            }

            if (mcbpCrypto == null) {
                throw new InitializationException(ErrorCode.ERROR_NULL_DATA_SUPPLIED);
            }

            if (walletConsentManager == null) {
                throw new InitializationException(ErrorCode.ERROR_NULL_DATA_SUPPLIED);
            }

            if (walletCdCvmManager == null) {
                throw new InitializationException(ErrorCode.ERROR_NULL_DATA_SUPPLIED);
            }

            // ProfileSet combines the profile with the ddol and cdol lists; its upgrade check
            // decides which transaction types this engine accepts.
            ProfileSet profileSet = new ProfileSet(profile, ddol, cdol);
            this.mIsContactlessSupported = profileSet.getUpgradeCheck().hasContactlessProfile();
            this.mIsDsrpSupported = profileSet.getUpgradeCheck().isDsrpProfileAvailable();
            this.mIsQrcSupported = profileSet.getUpgradeCheck().isQrcProfileAvailable();
            WalletCallbackHolder callbackHolder = new WalletCallbackHolder(walletAdviceManager, walletCdCvmManager, walletConsentManager, transactionCredentialsManager);
            this.mState = MChipEngine.EngineState.IDLE;
            // Passing this lets the factory's processors call back into this engine, which
            // implements TransactionEventListener2.
            this.mTransactionEngineFactory = new CardProcessorFactory(mcbpCrypto, callbackHolder, profileSet, this);
            this.initCommandHandlers();
            // Only the first engine creates the timer, and its callback captures that engine, so a
            // timeout always acts on the first instance even when a later one started the timer.
            if (mWaitingForAuthenticationTimer == null) {
                mWaitingForAuthenticationTimer = new CountdownTimer("AuthenticationTimer", 300000, 1000L, () -> {
                    this.onWaitingForAuthenticationTimedOut();
                });
            }
        } catch (TransactionException tex) {
            // A TransactionException from the steps above is logged and passed to checkProfile; if
            // that call returns, construction completes with only the fields assigned before the
            // failure.
            this.mChipLogger.e("Problem with MChipEngine Construction: %s", tex.getMessage());
            tex.checkProfile();
        }

    }

    // The processors are created only for what their constructors do
    private void initCommandHandlers() {
        new SelectCommandProcessor();
        new GetProcessingOptionsCommandProcessor();
        new ReadRecordCommandProcessor();
        new GenerateAcCommandProcessor();
        new ComputeCryptographicChecksumCommandProcessor();
    }

    /**
     * Ends the current transaction: the state returns to IDLE and the processor is released and
     * dropped. A null log, used on abort and stop paths, sends no completion event.
     */
    private void onTransactionComplete(ContactlessLogImpl log) {
        this.mState = MChipEngine.EngineState.IDLE;
        if (this.mCurrentTransactionEngine != null) {
            this.mCurrentTransactionEngine.release();
        }

        this.mCurrentTransactionEngine = null;
        if (log != null) {
            this.onTransactionCompleteAsync(log);
        }

    }

    /**
     * The listener runs on its own thread, so wallet code never runs under this engine's lock or
     * delays the APDU response; events raised one after another may therefore arrive in any order.
     */
    private void onTransactionCompleteAsync(ContactlessLogImpl log) {
        (new Thread(() -> {
            this.mChipLogger.i("Raised contactless completed event");
            this.mWalletTransactionListener.onContactlessTransactionCompleted(log);
        })).start();
    }

    /**
     * Abort notifications use the same one-thread-per-event pattern and carry the abort reason and
     * the causing exception.
     */
    private void onTransactionErrorAsync(AbortReason error, Exception e) {
        (new Thread(() -> {
            this.mChipLogger.i("Raised contactless aborted event");
            this.mWalletTransactionListener.onContactlessTransactionAbort(error, e);
        })).start();
    }

    /**
     * An incident is reported without ending the transaction; processApdu uses this for
     * GenericEngineException.
     */
    private void onTransactionIncidentAsync(Exception e) {
        (new Thread(() -> {
            this.mChipLogger.i("Raised contactless incident event");
            this.mWalletTransactionListener.onContactlessTransactionIncident(e);
        })).start();
    }

    /**
     * Timer callback: the wallet did not act in time, so the transaction ends without a log and is
     * aborted as CARD_ERROR with TRANSACTION_STOPPED_BY_WALLET.
     */
    private synchronized void onWaitingForAuthenticationTimedOut() {
        this.mChipLogger.i("*** onWaitingForAuthenticationTimedOut called ***");
        this.onTransactionComplete(null);
        this.onTransactionErrorAsync(AbortReason.CARD_ERROR, new ErrorCodeException(ErrorCode.TRANSACTION_STOPPED_BY_WALLET));
    }

    /**
     * Processor callback for terminal inactivity: it ends the transaction and reports
     * TERMINAL_ERROR with TERMINAL_INACTIVITY_TIMEOUT.
     */
    @Override
    public synchronized void onNotReceivedApduWithinTimeLimit() {
        this.mChipLogger.i("*** onNotReceivedApduWithinTimeLimit called ***");
        this.onTransactionComplete(null);
        this.onTransactionErrorAsync(AbortReason.TERMINAL_ERROR, new ErrorCodeException(ErrorCode.TERMINAL_INACTIVITY_TIMEOUT));
    }

    /**
     * log must not be null, because its outcome is read first. WALLET_ACTION_REQUIRED starts the
     * shared timer, which bounds how long the wallet has to act; any other outcome stops it.
     * Either way the transaction is completed and the log is sent to the listener.
     */
    @Override
    public void onTransactionProcessingFinished(ContactlessLogImpl log) {
        if (log.getTransactionOutcome() == TransactionOutcome.WALLET_ACTION_REQUIRED) {
            mWaitingForAuthenticationTimer.start();
        } else {
            mWaitingForAuthenticationTimer.stop();
        }

        this.onTransactionComplete(log);
    }

    /**
     * Always answers with bytes, either the processor's reply or, for the exceptions caught below,
     * the StatusWords encoding of their error code.
     */
    public synchronized byte[] processApdu(byte[] apduToProcess) {
        byte[] apduCommandResponse;
        try {
            // Checked on every APDU; an unsupported profile goes through the ErrorCodeException
            // path, which also resets the engine.
            if (!this.mIsContactlessSupported) {
                mChipLogger.e("Contactless not supported");
                throw new ErrorCodeException(ErrorCode.ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS);
            }

            // Any incoming APDU ends a wait for wallet action, so the authentication timeout
            // cannot fire during a new tap.
            mWaitingForAuthenticationTimer.stop();
            if (this.mState == MChipEngine.EngineState.IDLE) {
                // First APDU of a tap: a new TYPE_ONE processor is created and the state switched
                // before processing, so following APDUs reach the same processor through the else
                // branch.
                this.mCurrentTransactionEngine = this.mTransactionEngineFactory.createProcessor(CardProcessorFactory.CardType.TYPE_ONE);
                this.mCurrentTransactionEngine.arePreconditionsMet();
                this.mState = MChipEngine.EngineState.PERFORMING_CONTACTLESS_TRANSACTION;
                apduCommandResponse = ((TransactionEngine) this.mCurrentTransactionEngine).processApdu(apduToProcess);
            } else {
                // Any state other than IDLE or PERFORMING_CONTACTLESS_TRANSACTION is rejected as
                // busy.
                if (this.mState != EngineState.PERFORMING_CONTACTLESS_TRANSACTION) {
                    throw new BusyException(ErrorCode.TRANSACTION_MANAGER_IS_BUSY);
                }

                apduCommandResponse = ((TransactionEngine) this.mCurrentTransactionEngine).processApdu(apduToProcess);
            }
        } catch (BusyException ex) {
            this.onTransactionErrorAsync(ex.getAbortReason(), ex);
            this.mChipLogger.e("Error during process APDU: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            apduCommandResponse = StatusWords.forError(ex.getErrorCode()).getBytes();
        } catch (ErrorCodeException ex) {
            ContactlessCredentials.clearPreviousTapContext();
            this.onTransactionComplete(null);
            this.onTransactionErrorAsync(ex.getAbortReason(), ex);
            this.mChipLogger.e("Error during process APDU: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            apduCommandResponse = StatusWords.forError(ex.getErrorCode()).getBytes();
        } catch (GenericEngineException ex) {
            this.onTransactionIncidentAsync(ex);
            this.mChipLogger.e("Error during process APDU: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            apduCommandResponse = StatusWords.forError(ex.getErrorCode()).getBytes();
        } catch (TransactionException ex) {
            ContactlessCredentials.clearPreviousTapContext();
            this.onTransactionComplete(null);
            this.onTransactionErrorAsync(ex.getAbortReason(), ex);
            this.mChipLogger.e("Error during process APDU: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            apduCommandResponse = StatusWords.forError(ex.getErrorCode()).getBytes();
        }

        return apduCommandResponse;
    }

    /**
     * Synchronous DSRP: builds a TYPE_TWO processor, loads the input into its DsrpCredentials
     * context and returns the generated output.
     */
    public synchronized DsrpOutputData processDsrp(DsrpInputData workflowInput) throws TransactionDeclinedException, InvalidProfileException {
        DsrpOutputData result;
        DsrpCredentials credentials;
        try {
            if (!this.mIsDsrpSupported) {
                throw new DeclinedException(ErrorCode.ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS);
            } else if (this.mState != EngineState.IDLE) {
                throw new BusyException(ErrorCode.TRANSACTION_MANAGER_IS_BUSY);
            } else {
                this.mCurrentTransactionEngine = this.mTransactionEngineFactory.createProcessor(CardProcessorFactory.CardType.TYPE_TWO);
                credentials = (DsrpCredentials)this.mCurrentTransactionEngine.getContext();
                credentials.loadInput(workflowInput);
                // Unmet preconditions throw IllegalArgumentException, which the last catch logs
                // and rethrows to the caller.
                if (!this.mCurrentTransactionEngine.arePreconditionsMet()) {
                    throw new IllegalArgumentException();
                } else {
                    result = ((DsrpTransaction)this.mCurrentTransactionEngine).generateOutput();
                    this.mCurrentTransactionEngine = null;
                    return result;
                }
            }
        } catch (BusyException ex) {
            this.mChipLogger.e("Error during process DSRP: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            throw new TransactionDeclinedException(ex.getMessage());
        } catch (TransactionException ex) {
            this.mCurrentTransactionEngine = null;
            this.mChipLogger.e("Error during process DSRP: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            ex.decline();
            return null;
        } catch (Exception ex){
            this.mChipLogger.e("Unexpected Error: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Same flow as processDsrp, but with a TYPE_THREE processor and QrcCredentials; an unsupported
     * profile raises AbortedTransactionException instead of DeclinedException.
     */
    public QrcOutputData processQrcTransaction(QrcInputData qrcData) throws TransactionDeclinedException, InvalidProfileException {
        QrcCredentials credentials;
        try {
            if (!this.mIsQrcSupported) {
                throw new AbortedTransactionException(ErrorCode.ERROR_PROFILE_DOES_NOT_SUPPORT_QRC_TRANSACTIONS);
            } else if (this.mState != EngineState.IDLE) {
                throw new BusyException(ErrorCode.TRANSACTION_MANAGER_IS_BUSY);
            } else {
                this.mCurrentTransactionEngine = this.mTransactionEngineFactory.createProcessor(CardProcessorFactory.CardType.TYPE_THREE);
                credentials = (QrcCredentials)this.mCurrentTransactionEngine.getContext();
                credentials.loadInput(qrcData);
                if (!this.mCurrentTransactionEngine.arePreconditionsMet()) {
                    throw new IllegalArgumentException();
                } else {
                    QrcOutputData result = ((QrcTransactionProcessor)this.mCurrentTransactionEngine).runQrcTransaction();
                    this.mCurrentTransactionEngine = null;
                    return result;
                }
            }
        } catch (BusyException ex) {
            this.mChipLogger.e("Error during process QRC: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            throw new TransactionDeclinedException(ex.getMessage());
        } catch (TransactionException ex) {
            this.mCurrentTransactionEngine = null;
            this.mChipLogger.e("Error during process QRC: %s", ex.getMessage());
            this.mChipLogger.e("Error Reason Code: %s", ex.getErrorCode());
            ex.decline();
            return null;
        } catch (Exception ex) {
            this.mChipLogger.e("Unexpected Error: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * During a tap, this ends the transaction and raises WALLET_CANCEL_REQUEST. In IDLE, including
     * the wait for wallet action after a WALLET_ACTION_REQUIRED outcome, it clears the
     * previous-tap context and stops the timer without raising an event. Any other state is left
     * alone.
     */
    public synchronized void stopContactlessTransaction() {
        this.mChipLogger.i("StopContactless called");
        if (this.mState == MChipEngine.EngineState.PERFORMING_CONTACTLESS_TRANSACTION) {
            this.onTransactionComplete(null);
            this.onTransactionErrorAsync(AbortReason.WALLET_CANCEL_REQUEST, new ErrorCodeException(ErrorCode.TRANSACTION_STOPPED_BY_WALLET));
            mWaitingForAuthenticationTimer.stop();
        } else if (this.mState == MChipEngine.EngineState.IDLE) {
            ContactlessCredentials.clearPreviousTapContext();
            this.onTransactionComplete(null);
            mWaitingForAuthenticationTimer.stop();
        }
    }

    /**
     * processApdu accepts only IDLE and PERFORMING_CONTACTLESS_TRANSACTION; any other value makes
     * it answer busy.
     */
    public static enum EngineState {
        IDLE,
        PERFORMING_CONTACTLESS_TRANSACTION,
        PERFORMING_DSRP_TRANSACTION,
        PERFORMING_QRC_TRANSACTION;

    }
}
