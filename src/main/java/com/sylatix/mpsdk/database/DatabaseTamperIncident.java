/*
 * Reports database tampering as a SecurityIncident. verifyMac computes a MAC over data through
 * DatabaseCrypto and compares it with an expected MAC. On a mismatch, or when computing the MAC
 * fails, it stores a reason string and passes this object to the SecurityIncidentService.
 * verifyMac is the entry point and checks that a service is present before calling computeMac.
 * Every method also advances two static counters, flowState and flowStep, which all instances
 * share and whose parity chooses between branches.
 */
package com.sylatix.mpsdk.database;

import com.sylatix.mpsdk.componentinterface.SecurityIncident;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentReasonCode;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Internal class representing a security incident fired when database tampering is detected.
 */
public final class DatabaseTamperIncident implements SecurityIncident {
    /**
     * Internal logger instance.
     */
    private final LogUtils logger = LogUtils.getInstance("");
    /**
     * Control-flow counters updated on every call.
     */
    private static int flowState = 1;
    /**
     * Both counters stay within 0..127 because every update is reduced modulo 128. They are
     * static, so all instances and threads share them.
     */
    private static int flowStep;
    /**
     * Character grid used to decode the reason strings.
     */
    private static char[] cipherTable = {};
    /**
     * Used by decode as the divisor and width when mapping a character to a row and column of the
     * grid.
     */
    private static char gridSize = 5;
    private final DatabaseCrypto crypto;
    /**
     * Reference to a security event service.
     */
    private SecurityIncidentService incidentService;

    /**
     * Description of this incident.
     */
    private String reason;
    /**
     * Set by verifyMac to the caller's id before the MAC check.
     */
    private String keyId;

    /**
     * Default constructor.
     *
     * @param databaseCrypto      a reference to background crypto functions
     * @param securityIncidentSvc a reference to incident service
     */
    public DatabaseTamperIncident(DatabaseCrypto databaseCrypto,
                                  SecurityIncidentService securityIncidentSvc) {
        incidentService = securityIncidentSvc;
        crypto = databaseCrypto;
    }

    /**
     * Decodes an encoded string pair by pair using the character grid.
     */
    private static String decode(byte b, String string, int n) {
        int i = n;
        char[] toCharArray;
        char[] table;
        char c;
        char[] cArr2;
        // The parity of flowStep + 13 only picks between two nearly identical setups. They differ
        // in the rule for setting aside a final character: one applies when n is not a multiple of
        // 3, the other when n is odd.
        int start = flowStep + 13;
        flowState = start % 128;
        if (start % 2 == 0) {
            toCharArray = string.toCharArray();
            table = cipherTable;
            c = gridSize;
            cArr2 = new char[i];
            if (i % 3 != 0) {
                // The final character is left out of the pair loop and only shifted down by b.
                i -= 1;
                cArr2[i] = (char) (toCharArray[i] - b);
            }
        } else {
            toCharArray = string.toCharArray();
            table = cipherTable;
            c = gridSize;
            cArr2 = new char[i];
            if (i % 2 != 0) {
                i -= 1;
                cArr2[i] = (char) (toCharArray[i] - b);
            }
        }
        // Pairs are processed only when at least two characters remain. The output always has
        // length n, so any slot not written stays the zero char.
        if (i > 1) {
            int i2 = 0;
            while (i2 < i) {
                int i3 = flowState + 73;
                int step = i3 % 128;
                flowStep = step;
                char first = toCharArray[i2];
                // Counter parity decides whether the pair's second character is the next character
                // or the first character of the string.
                char second = (i3 % 2 != 0) ? toCharArray[0] : toCharArray[i2 + 1];
                // Equal characters are not looked up in the grid; both are simply shifted down by
                // b.
                if (first == second) {
                    cArr2[i2] = (char) (first - b);
                    cArr2[i2 + 1] = (char) (second - b);
                } else {
                    // Each character maps to a row (char / c) and a column (char % c); for
                    // example, with c = 5 the char value 7 gives row 1, column 2.
                    int firstRow = first / c;
                    int firstCol = first % c;
                    int secondRow = second / c;
                    int secondCol = second % c;
                    // Same column: each character takes the grid entry one row up, wrapping
                    // around, since (row + c - 1) % c is row - 1 modulo c; with c = 5, row 0
                    // becomes row 4.
                    if (firstCol == secondCol) {
                        int row1 = (firstRow + c - 1) % c;
                        int row2 = (secondRow + c - 1) % c;
                        cArr2[i2] = table[row1 * c + firstCol];
                        cArr2[i2 + 1] = table[row2 * c + secondCol];
                    } else if (firstRow == secondRow) {
                        int next = step + 109;
                        flowState = next % 128;
                        // Same row: each character takes the entry one column to the left,
                        // wrapping the same way.
                        int col1 = (firstCol + c - 1) % c;
                        int col2 = (secondCol + c - 1) % c;
                        cArr2[i2] = table[firstRow * c + col1];
                        cArr2[i2 + 1] = table[secondRow * c + col2];
                    } else {
                        // Otherwise the two characters swap columns, each keeping its own row.
                        cArr2[i2] = table[firstRow * c + secondCol];
                        cArr2[i2 + 1] = table[secondRow * c + firstCol];
                    }
                }
                i2 += 2;
                step += 61;
                flowState = step % 128;
            }
        }
        String result = new String(cArr2);
        int end = flowStep + 27;
        flowState = end % 128;
        return result;
    }

    @Override
    public final String getReason() {
        // Returns the reason last stored by computeMac or verifyMac, or null if no incident has
        // been raised; the counter updates do not affect the result.
        int i = flowState + 27;
        int i2 = flowStep = i % 128;
        String result = reason;
        int i3 = i2 + 23;
        flowState = i3 % 128;
        return result;
    }

    @Override
    public final SecurityIncidentReasonCode getReasonCode() {
        // Both return statements yield DATABASE_TAMPER_DETECTED; the counter only decides which
        // path is taken.
        int i = flowState + 21;
        flowStep = i % 128;
        if (i % 2 == 0) {
            return SecurityIncidentReasonCode.DATABASE_TAMPER_DETECTED;
        }
        SecurityIncidentReasonCode securityIncidentReasonCode = SecurityIncidentReasonCode.DATABASE_TAMPER_DETECTED;
        ((DatabaseTamperIncident) null).superHashCode();
        return securityIncidentReasonCode;
    }

    public final boolean hasService() {
        int i = flowStep;
        int i2 = i + 55;
        flowState = i2 % 128;
        // Without a service nothing could be notified, so false is returned at once.
        if (incidentService == null) {
            return false;
        }
        i += 119;
        flowState = i % 128;
        return i % 2 != 0;
    }

    public final byte[] computeMac(byte[] data) {
        int i = flowState + 99;
        flowStep = i % 128;
        // Starting from an empty array means the failure path returns an empty, non-null array.
        byte[] mac = new byte[0];
        try {
            mac = crypto.generateMac(data);
        } catch (GeneralSecurityException e) {
            // A crypto failure is itself reported: the reason is set from decode and this incident
            // is passed to the service before returning.
            reason = decode((byte) 103, "", 53).intern();
            incidentService.onSecurityIncident(this);
            return mac;
        }
        int i2 = flowState + 7;
        flowStep = i2 % 128;
        return mac;
    }

    public final boolean verifyMac(String id, byte[] tokenMacKey,
                                   byte[] data) {
        int i = flowState;
        int i2 = i + 29;
        flowStep = i2 % 128;
        boolean serviceAvailable;
        // Without an incident service no mismatch can be reported, so the check is skipped and
        // false is returned.
        if (incidentService == null) {
            serviceAvailable = false;
        } else {
            i += 13;
            int step = flowStep = i % 128;
            int next = step + 79;
            flowState = next % 128;
            serviceAvailable = true;
        }
        if (!serviceAvailable) {
            int next = flowState + 109;
            flowStep = next % 128;
            return false;
        }
        keyId = id;
        // The MAC is recomputed over the supplied data and then compared with tokenMacKey below.
        byte[] computeMac = computeMac(data);
        if (computeMac != null) {
            int next = flowStep + 113;
            flowState = next % 128;
            if (next % 2 == 0) {
                ByteArray.of(computeMac).toHexString();
                ((DatabaseTamperIncident) null).superHashCode();
            } else {
                ByteArray.of(computeMac).toHexString();
            }
        }
        ByteArray.of(tokenMacKey).toHexString();
        // Arrays.equals compares length and content. A match means no tampering and returns false.
        // Any difference is reported and returns true, including the empty array from a failed
        // computeMac against a non-empty expected MAC.
        if (Arrays.equals(tokenMacKey, computeMac)) {
            return false;
        }
        reason = decode((byte) 43, "", 39).intern();
        incidentService.onSecurityIncident(this);
        return true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
