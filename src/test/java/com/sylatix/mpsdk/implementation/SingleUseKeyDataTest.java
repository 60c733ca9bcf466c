/*
 * Round-trips one stored transaction credential. fromJson turns the hex strings into byte arrays
 * and atc into an int, toJson writes the credential back, and a second fromJson must give the same
 * values. The stored JSON has no remote-payment key, so the test also checks that the absent field
 * reads as null and that its name is left out of the JSON written back.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sylatix.mpsdk.componentinterface.SingleUseKey;

import org.junit.Test;

/** A transaction credential is stored as JSON with hex values, optional keys left out, and read back whole. */
public class SingleUseKeyDataTest {

    @Test
    public void storedCredentialReadsBackWithItsKeysAndWithoutTheMissingOnes() {
        // Hex strings decode byte for byte, so "00112233" becomes 0x00, 0x11, 0x22, 0x33 as
        // checked below, and atc is a plain JSON number.
        String stored = "{\"id\":\"tc-1\",\"sukInfo\":\"0A\",\"sukContactlessUmd\":\"00112233\","
                + "\"sessionKeyContactlessMd\":\"44556677\",\"idn\":\"8899\",\"atc\":26,\"hash\":\"ABCD\"}";
        SingleUseKey key = SingleUseKeyData.fromJson(stored.getBytes());
        assertEquals("tc-1", key.getId());
        assertEquals(26, key.getAtc());
        assertArrayEquals(new byte[]{0x00, 0x11, 0x22, 0x33}, key.getSukContactlessUmd());
        assertNull(key.getSukRemotePaymentUmd());

        String json = new String(SingleUseKeyData.toJson(key));
        // The null key must be dropped from the output entirely, not written out with a null
        // value.
        assertFalse(json.contains("sukRemotePaymentUmd"));
        SingleUseKey again = SingleUseKeyData.fromJson(json.getBytes());
        assertArrayEquals(key.getSessionKeyContactlessMd(), again.getSessionKeyContactlessMd());
        // hash "ABCD" is still 0xAB, 0xCD after the second parse, so toJson wrote it back as hex.
        assertArrayEquals(new byte[]{(byte) 0xAB, (byte) 0xCD}, again.getHash());
        assertEquals(26, again.getAtc());
    }
}
