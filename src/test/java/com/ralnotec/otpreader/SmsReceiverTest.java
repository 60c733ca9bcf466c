/*
 * Checks that SmsReceiver decodes a delivered SMS into its sender and body for the listener, and
 * that it ignores a broadcast with no PDUs. deliverPdu builds the raw PDU byte by byte, and
 * OtpReaderTest reuses it to feed its own broadcasts.
 */
package com.ralnotec.otpreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import com.ralnotec.otpreader.util.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /** An SMS-DELIVER PDU (3GPP, no SMSC) from an international number, GSM 7-bit text. */
    static byte[] deliverPdu(String digits, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);             // no SMSC address
        out.write(0x04);             // SMS-DELIVER
        out.write(digits.length());  // originating address length in digits
        out.write(0x91);             // international
        // Address digits are stored two per byte with the nibbles swapped, so an odd count is
        // padded with F. For example, "12345" becomes "12345F" and is written as the bytes 0x21
        // 0x43 0xF5.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            // The character at i + 1 is placed first so that it lands in the high nibble. For
            // example, the pair "91" is written as 0x19.
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        out.write(0x00);             // protocol id
        out.write(0x00);             // GSM 7-bit
        // The expression i % 3 + 1 cycles through 1, 2, 3, which fills the seven timestamp bytes
        // with 0x10, 0x20, 0x30, 0x10, 0x20, 0x30, 0x10.
        for (int i = 0; i < 7; i++) out.write(0x10 * (i % 3 + 1)); // time stamp
        // For 7-bit text, the length byte counts characters (septets), not the packed bytes that
        // follow.
        out.write(text.length());
        // acc holds the pending bits, lowest first, and bits counts them. Each character adds 7
        // bits above the pending ones, and every full byte is flushed. For "Yo", 'Y' (0x59) alone
        // leaves 7 bits. Adding 'o' (0x6F << 7) gives 0x37D9, so 0xD9 is written and 0x37 stays
        // behind with 6 bits.
        int acc = 0, bits = 0;
        for (char c : text.toCharArray()) {
            // The low 7 bits are used as the GSM code. That matches ASCII for the letters, digits
            // and spaces these tests send.
            acc |= (c & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) { out.write(acc & 0xff); acc >>= 8; bits -= 8; }
        }
        // Any leftover bits, fewer than 8, become a final byte padded with zero high bits.
        if (bits > 0) out.write(acc & 0xff);
        return out.toByteArray();
    }

    @Test
    public void registeredReceiverHandsSenderAndBodyOfAnIncomingSmsToItsListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        SmsReceiver receiver = new SmsReceiver((sender, message) -> got.add(sender + "|" + message), new Logger());
        // Registering through the context makes delivery go through the broadcast path instead of
        // a direct call.
        context.registerReceiver(receiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));

        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{deliverPdu("919876543210", "Your OTP is 482913")});
        sms.putExtra("format", "3gpp");
        context.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();

        assertEquals(1, got.size());
        // Because of the 0x91 address type, the sender is reported with a leading "+".
        assertEquals("+919876543210|Your OTP is 482913", got.get(0));
    }

    @Test
    public void broadcastWithoutPdusIsSwallowedAndNothingReachesTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        SmsReceiver receiver = new SmsReceiver((sender, message) -> got.add(sender), new Logger());
        // onReceive is called directly with an intent that has no "pdus" extra. The test passes
        // only if nothing is thrown and the listener is never called.
        receiver.onReceive(context, new Intent("android.provider.Telephony.SMS_RECEIVED"));
        assertTrue(got.isEmpty());
    }
}
