package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.interfaces.ApduListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A reader's APDUs through the SDK's contactless processor: the first command of a tap starts a transaction on
 * the wallet's active card, SELECT and READ RECORD reach the wallet's APDU listener, a card that refuses
 * contactless answers 6985. (The card is the test's: CardSessionImpl is not in the build yet.)
 */
public class ContactlessApduProcessorTest {
    private final List<String> events = new ArrayList<>();
    private boolean contactless = true;

    private static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    /** A card that answers each command with the command's INS byte and 9000, and records the calls it gets. */
    private McbpCard card() {
        return (McbpCard) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{McbpCard.class},
                (proxy, method, args) -> {
                    events.add("card." + method.getName());
                    if (method.getName().equals("processCommand")) {
                        if (!contactless) {
                            throw new ContactlessPaymentNotSupportedException("Card not active");
                        }
                        return new byte[]{((byte[]) args[0])[1], (byte) 0x90, 0x00};
                    }
                    return null;
                });
    }

    private final ApduListener listener = new ApduListener() {
        @Override
        public byte[] onSelectApdu(byte[] response, byte[] aid) {
            events.add("select " + BinaryValue.of(aid).toHexString());
            return response;
        }

        @Override
        public void onTransactionStarted() {
            events.add("started");
        }

        @Override
        public byte[] onReadRecord(byte sfi, byte recordNumber, byte[] response) {
            events.add("record " + sfi + "/" + recordNumber);
            return hex("70009000");
        }
    };

    private ContactlessApduProcessor processor(McbpCard active) {
        return new ContactlessApduProcessor((context, manager) -> {
            events.add("active " + context);
            return context == PaymentContext.CONTACTLESS ? active : null;
        }, listener, null);
    }

    @Test
    public void aTapRunsOnTheActiveCardAndReachesTheListener() {
        ContactlessApduProcessor processor = processor(card());

        assertArrayEquals(hex("A49000"), processor.processApdu(hex("00A4040007A000000004101000")));
        assertArrayEquals(hex("70009000"), processor.processApdu(hex("00B2010C00")));
        assertArrayEquals(hex("A89000"), processor.processApdu(hex("80A8000002830000")));

        assertEquals(List.of("started", "active CONTACTLESS", "card.clearTransactionCache", "card.deactivate",
                "card.processCommand", "select A0000000041010",
                "card.processCommand", "record 1/1",
                "card.processCommand"), events);

        // the field is lost: the next command is a new tap with a new lookup
        processor.processOnDeactivated();
        events.clear();
        processor.processApdu(hex("00A4040007A000000004101000"));
        assertEquals("started", events.get(0));
        assertEquals("active CONTACTLESS", events.get(1));
    }

    @Test
    public void noActiveCardOrNoContactlessAnswers6985() {
        assertArrayEquals(hex("6985"), processor(null).processApdu(hex("00A4040007A000000004101000")));

        contactless = false;
        assertArrayEquals(hex("6985"), processor(card()).processApdu(hex("00A4040007A000000004101000")));
    }
}
