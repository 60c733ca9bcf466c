package com.sylatix.mchipengine.apduprocessing;

import com.sylatix.mchipengine.errors.EngineRuntimeException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.TransactionException;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the supported C-APDUs. Handlers are registered through
 * {@link #register(byte, Class)}. If an INS is not registered,
 * {@link #create(byte[], ApduContext)} throws an exception.
 */
public final class CommandRegistry {

    /**
     * Ordinal table.
     */
    private static final int[] ordinals = {1};

    /**
     * Set of supported commands.
     */
    private static Map<Byte, Class<? extends CommandHandler>> handlers =
        new HashMap<Byte, Class<? extends CommandHandler>>();

    /**
     * Unused constructor.
     */
    protected CommandRegistry() {
    }

    /**
     * Returns a copy of the ordinal table.
     * @return ordinals
     */
    public static int[] values() {
        // Returns a clone, so callers cannot change the shared table.
        return ordinals.clone();
    }

    /**
     * Register a C-APDU handler.
     * @param pIns INS byte of the command
     * @param pHandler individual command handler for parsing and processing C-APDU
     */
    public static void register(final byte pIns, final Class<? extends CommandHandler> pHandler) {

        // The map is static and shared by every caller. A second registration of an INS throws
        // instead of replacing the first handler.
        if (handlers.containsKey(pIns)) {
            throw new EngineRuntimeException(String.format("INS %02X already registered in sSupportedCommands", pIns));
        }
        // A null handler class is accepted here; create later fails on it with
        // INSTRUCTION_CODE_NOT_SUPPORTED.
        handlers.put(pIns, pHandler);
    }

    /**
     * Create the handler registered for the INS byte of the C-APDU and initialize
     * it with the C-APDU.
     * @param pApdu raw C-APDU
     * @param pContext {@link ApduContext}
     * @return non-{@code NULL} handler for parsing and processing C-APDU
     * @throws TransactionException in case or parsing or processing failure
     */
    public static CommandHandler create(final byte[] pApdu, final ApduContext pContext) throws TransactionException {

        CommandHandler handler;
        // A null or too-short pApdu and an unregistered INS all end in the first catch, since each
        // raises NullPointerException or ArrayIndexOutOfBoundsException.
        try {
            // Class.newInstance needs an accessible no-argument constructor. A new handler is made
            // for every C-APDU, so no handler instance is reused between commands.
            handler = handlers.get(pApdu[Iso7816.INS_OFFSET]).newInstance();
        } catch (NullPointerException | ArrayIndexOutOfBoundsException exception) {

            // indicates no registered handler for the instruction
            throw new GenericEngineException(ErrorCode.INSTRUCTION_CODE_NOT_SUPPORTED);
        } catch (InstantiationException | IllegalAccessException exception) {

            // the registered handler class cannot be instantiated
            ApduContext.getLogger().e(exception, "Unable to assign the Command Handler for C-APDU");
            // The exception is logged first because the error code alone does not keep the
            // underlying reflection failure.
            throw new ErrorCodeException(ErrorCode.UNEXPECTED_ERROR);
        }

        try {
            // Any ArrayIndexOutOfBoundsException while unpacking, such as a read past the end of
            // the C-APDU, is reported as INVALID_LC_BYTE. Other exceptions propagate.
            handler.initialize(pApdu, pContext);
        } catch (ArrayIndexOutOfBoundsException exception) {
            throw new GenericEngineException(ErrorCode.INVALID_LC_BYTE);
        }
        return handler;
    }
}
