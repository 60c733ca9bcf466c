package com.sylatix.mchipengine.apduprocessing;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.qrc.TransactionEngine;
import com.sylatix.mchipengine.utils.NullLogger;

/**
 * Holds one set of credentials and one engine. The logger is static and shared by every context.
 */
public final class ApduContext {

    private static MChipLogger logger;
    private CredentialsBase sink;
    private TransactionEngine listener;

    /**
     * Neither argument is checked for null. The no-argument constructor leaves both fields null.
     */
    public ApduContext(CredentialsBase init, final TransactionEngine listener) {

        this.sink = init;
        this.listener = listener;
    }

    public ApduContext() {
    }

    public static MChipLogger getLogger() {
        // Installs a NullLogger when none is set, so this never returns null. After
        // setLogger(null), the next call installs a new one.
        if (logger == null) {
            logger = new NullLogger("MChip");
        }
        return logger;
    }

    @SuppressWarnings("PMD.AccessorClassGeneration")
    public static void setLogger(final MChipLogger pLogger) {
        logger = pLogger;
    }

    /**
     * Getter used to access the set of credentials available to every command.
     * @return {@code CredentialsBase}
     */
    public CredentialsBase getCredentials() {
        return sink;
    }

    /**
     * Getter used to access the transaction engine of the context.
     * @return {@code TransactionEngine}
     */
    public TransactionEngine getEngine() {
        return listener;
    }
}
