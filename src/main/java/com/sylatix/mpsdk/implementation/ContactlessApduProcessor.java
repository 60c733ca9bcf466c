package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.apduprocessing.Iso7816;
import com.sylatix.mchipengine.apduprocessing.commands.ReadRecordCommandApdu;
import com.sylatix.mchipengine.apduprocessing.commands.SelectCommandApdu;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.interfaces.ApduProcessor;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * APDU processor specialized for contactless payment transactions.
 * <p>
 * Incoming APDU commands are processed by the active contactless card. Responses to
 * SELECT and READ RECORD commands are then passed to the APDU listener, if any, which
 * may replace them.
 */
public class ContactlessApduProcessor implements ApduProcessor {

    // STATUS WORD RETURNED WHEN NO CARD CAN PROCESS THE COMMAND
    private static final char SW_CONDITIONS_NOT_SATISFIED = 0x6985;

    /**
     * Null means no transaction is in progress. The next command then starts one and looks up the
     * active card; processOnDeactivated() sets it back to null.
     */
    private McbpCard mcbpCard = null;

    private final ActiveCardProvider activeCardProvider;
    private final ApduListener apduListener;
    private final CardManager cardManager;

    private LogUtils logger = LogUtils.getInstance("SDK | " + ContactlessApduProcessor.class.getName());

    /**
     * Full constructor.
     *
     * @param activeCardProvider component to retrieve the current active card
     * @param apduListener       listener notified of the processed APDU commands
     * @param cardManager        card manager
     */
    public ContactlessApduProcessor(final ActiveCardProvider activeCardProvider,
                                    final ApduListener apduListener,
                                    final CardManager cardManager) {
        this.activeCardProvider = activeCardProvider;
        this.apduListener = apduListener;
        this.cardManager = cardManager;
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public byte[] processApdu(final byte[] command) {

        Utils.fromByteArrayToHexString(command);
        System.currentTimeMillis();

        // Entered on the first command after creation or deactivation. While the lookup keeps
        // returning null, every command enters again and the listener gets onTransactionStarted
        // each time.
        if (mcbpCard == null) {
            // NEW SELECTION, SO NEW TRANSACTION
            if (apduListener != null) {
                apduListener.onTransactionStarted();
            }

            // GET THE ACTIVE CARD
            mcbpCard = (McbpCard) activeCardProvider.getActiveCard(PaymentContext.CONTACTLESS, cardManager);
            // The card's cache is cleared and its deactivate event sent before it processes the
            // first command of the new transaction.
            if (mcbpCard != null) {
                // CLEAN THE CARD CACHE AND SEND DEACTIVATE EVENT TO THE CARD
                mcbpCard.clearTransactionCache();
                mcbpCard.deactivate();
            }
        }

        byte[] response = null;
        // With no active card, or a card that refuses contactless, the reply is status word 6985
        // and routing to the listener is skipped.
        if (mcbpCard != null) {
            try {
                response = mcbpCard.processCommand(command);
            } catch (ContactlessPaymentNotSupportedException e) {
                return ByteArray.of(SW_CONDITIONS_NOT_SATISFIED).getBytes();
            }
        } else {
            return ByteArray.of(SW_CONDITIONS_NOT_SATISFIED).getBytes();
        }
        byte[] routedResponse = routeApdu(command, response);

        System.currentTimeMillis();
        return routedResponse;
    }

    /**
     * Routes the triggered APDU to the apduListener, if one was set.
     * <p/>
     * Only SELECT and READ RECORD commands are routed; the listener's result replaces the
     * response. Any error raised while routing leaves the response unchanged.
     *
     * @param request  command APDU
     * @param response response APDU
     * @return the response APDU
     */
    private byte[] routeApdu(final byte[] request, final byte[] response) {
        Utils.fromByteArrayToHexString(request);
        Utils.fromByteArrayToHexString(response);
        byte[] routedResponse = response;

        if (apduListener != null) {
            try {

                Utils.fromByteArrayToHexString(request);
                // A command too short to hold an INS byte throws here; the catch below then
                // returns the card's response unchanged.
                switch (request[Iso7816.INS_OFFSET]) {
                    // The casts are needed because 0xB2 and 0xA4 do not fit a signed byte as int
                    // literals.
                    case (byte) 0xB2: // READ RECORD
                        ReadRecordCommandApdu readRecordCommandApdu = new ReadRecordCommandApdu(request);
                        // Whatever the listener returns becomes the response. If the listener
                        // throws, the card's response is kept.
                        routedResponse = apduListener.onReadRecord(readRecordCommandApdu.getSfiNumber(),
                                readRecordCommandApdu.getRecordNumber(), response);
                        break;
                    case (byte) 0xA4: // SELECT
                        SelectCommandApdu selectCommand = new SelectCommandApdu(request);
                        routedResponse = apduListener.onSelectApdu(response, selectCommand.getFileName().getBytes());
                        break;
                    default:
                        break;
                }

            } catch (Exception ex) {

            }
        }

        Utils.fromByteArrayToHexString(routedResponse);
        return routedResponse;
    }

    @Override
    public void processOnDeactivated() {
        if (mcbpCard != null) {
            // Forgetting the card makes the next APDU start a new transaction with a fresh
            // active-card lookup.
            mcbpCard.clearTransactionCache();
        }
        mcbpCard = null;
    }

}
