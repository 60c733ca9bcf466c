/*
 * Writes a TransactionLogImpl with serialize and reads it back with fromValue, then checks each
 * field the constructor took: card id, unpredictable number, date, amount, currency code,
 * cryptogram format and transaction id. A second case builds the log with a null unpredictable
 * number and expects an empty array after reading, so callers of the read log get an empty array
 * rather than null for that field.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sylatix.mpsdk.componentinterface.database.TransactionLog;

import org.junit.Test;

/** A card's transaction log goes into the card database as a record and comes back the same. */
public class TransactionLogImplTest {

    @Test
    public void aLogRecordReadsBackAsWritten() {
        // Constructor arguments are in the same order as the getters checked below.
        TransactionLog log = new TransactionLogImpl("DCID-1", new byte[]{0x11, 0x22, 0x33, 0x44},
                1_700_000_000_000L, 12_500L, 356, (byte) 6, new byte[]{(byte) 0xAB, (byte) 0xCD});

        TransactionLog read = TransactionLogImpl.fromValue(TransactionLogImpl.serialize(log));

        assertEquals("DCID-1", read.getCardId());
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, 0x44}, read.getUnpredictableNumber());
        assertEquals(1_700_000_000_000L, read.getDate());
        assertEquals(12_500L, read.getAmount());
        assertEquals(356, read.getCurrencyCode());
        assertEquals((byte) 6, read.getCryptogramFormat());
        assertArrayEquals(new byte[]{(byte) 0xAB, (byte) 0xCD}, read.getTransactionId());
    }

    @Test
    public void aMissingUnpredictableNumberReadsBackEmpty() {
        // The unpredictable number goes in as null, and the assertion below expects it to come
        // back as a zero-length array.
        TransactionLog log = new TransactionLogImpl("DCID-2", null, 1L, 0L, 978, (byte) 1, new byte[]{1});

        assertArrayEquals(new byte[0], TransactionLogImpl.fromValue(TransactionLogImpl.serialize(log))
                .getUnpredictableNumber());
    }
}
