/*
 * Stores per-card wallet data as an encrypted blob with a MAC, and keeps a second set of rows
 * (transaction reference, issuer, session key and MAC) that verifyIntegrity checks and
 * reencryptAll rewrites under a new key. Every SQL text, table name and column name comes from
 * decodeString at run time. saveWalletData encrypts the data, computes a MAC over row id, version
 * and ciphertext hex, then inserts or updates. loadWalletData starts the base class's verification
 * thread before reading and decrypting one row, and readAllRows feeds both verifyIntegrity and
 * reencryptAll.
 */
package com.sylatix.mpsdk.database2;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.cardmodel.TransactionSession;
import com.sylatix.mpsdk.database.mode.CacheMode;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public final class WalletDataTable extends DataTableBase {
    /**
     * Read only by decodeString, together with keyChars.
     */
    private static long keySeed = -6810585984587248094L;
    private static char[] keyChars = {};

    public WalletDataTable(DatabaseEnvironment environment) {
        super(environment);
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(int len, char xorKey, int offset) {
        char result[] = new char[len];
        for (int i = 0; i < len; i++) {
            // Each output char is keyChars[offset+i] XORed with the low 16 bits of keySeed*i and
            // with xorKey; at i=0 the seed term is zero, so the first char is simply
            // keyChars[offset]^xorKey.
            char decryptedChar = (char)(keyChars[offset + i] ^ (keySeed * i) ^ (xorKey));
            result[i] = decryptedChar;
        }
        return new String(result);
    }

    private List<TransactionSession> readAllRows() {
        String colSessionKey;
        String colNonce;
        String colIssuer;
        String colTransactionRef;
        SQLiteDatabase db;
        Cursor cursor;
        List<TransactionSession> result;
        // intern() makes each decoded text share a single String instance per distinct content.
        String sql = decodeString(35, (char)(0), 371).intern();
        db = databaseHelper.getReadableDatabase();
        cursor = db.rawQuery(sql, null);
        result = new ArrayList<>();
        // An empty result yields an empty list; otherwise the cursor is read row by row until it
        // moves past the last row.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                TransactionSession txSession = new TransactionSession();
                // Column names are decoded and their indices looked up again on every row, not
                // once per cursor.
                colTransactionRef = decodeString(7, (char)(0), 406).intern();
                int transactionRefIdx = cursor.getColumnIndex(colTransactionRef);
                txSession.setTransactionRef(cursor.getString(transactionRefIdx));
                colIssuer = decodeString(19, '\u9e76', 335).intern();
                int issuerIdx = cursor.getColumnIndex(colIssuer);
                txSession.setIssuer(cursor.getString(issuerIdx));
                colNonce = decodeString(11, (char)(13348), 324).intern();
                int nonceIdx = cursor.getColumnIndex(colNonce);
                txSession.setSessionKey(cursor.getBlob(nonceIdx));
                colSessionKey = decodeString(8, (char)(0), 413).intern();
                int nonceSessionIdx = cursor.getColumnIndex(colSessionKey);
                txSession.setNonce(cursor.getBlob(nonceSessionIdx));
                result.add(txSession);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return result;
    }

    public final void deleteAllRows() {
        databaseHelper.getWritableDatabase().delete(decodeString(21, '\u3267', 219).intern(), null, null);
    }

    @Override
    public final void onActivate() {
        super.onActivate();
    }

    @Override
    public final void onDeactivate() {
        super.onDeactivate();
    }

    @Override
    public final void verifyIntegrity() {
        List<TransactionSession> rows = readAllRows();
        int size = rows.size();
        int status;
        // The loop stops at the first row whose MAC verifies, so status is VALUE_ONE if any row
        // verifies and VALUE_MINUS_ONE if none do or the table is empty.
        if (size > 0) {
            boolean isValid = false;
            for (int i = 0; i < size; i++) {
                String issuer = rows.get(i).getIssuer();
                String transactionRef = rows.get(i).getTransactionRef();
                ByteArray sessionKey = ByteArray.of(rows.get(i).getSessionKey());
                byte[] mac = rows.get(i).getNonce();
                // The MAC input is the transaction reference, then the issuer, then the
                // ByteArray's string form of the session key, joined with no separators.
                String joined = new StringBuilder().append(transactionRef).append(issuer).append(sessionKey).toString();
                isValid = verifyMacFor(decodeString(17, '\uf68b', 354).intern(), mac, joined.getBytes());
                if (isValid) {
                    break;
                }
            }
            if (isValid) {
                status = CacheMode.VALUE_ONE;
            } else {
                status = CacheMode.VALUE_MINUS_ONE;
            }
        } else {
            status = CacheMode.VALUE_MINUS_ONE;
        }
        // Only the VALUE_ONE outcome is logged; nothing is returned or thrown in either case.
        if (status == CacheMode.VALUE_ONE) {
            logger.infoLog("Wallet Data Table | TAMPERED");
        }
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    public final void saveWalletData(final String rowId, final WalletData walletData) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        boolean exists = false;
        // A null or empty rowId skips the lookup, so such calls always take the insert path.
        if (rowId != null && !rowId.isEmpty()) {
            exists = DatabaseUtils.queryNumEntries(databaseHelper.getReadableDatabase(),
                    decodeString(21, '\u3267', 219).intern(), "card_id = ?", new String[] {rowId}) != 0L;
        }
        SQLiteStatement stmt;
        // Existing rows are updated, new ones inserted
        if (exists) {
            // Both statements bind the same four parameters in the same order: data, version, MAC
            // and row id.
            stmt = db.compileStatement(decodeString(108, (char)(0), 111).intern());
        } else {
            stmt = db.compileStatement(decodeString(111, '\u1b26', 0).intern());
        }
        byte[] data = walletData.getData();
        String version = walletData.getVersion();
        EncryptedData encryptedData = encryptForStorage(data);
        String macInput;
        // Example: rowId "c1" and version "2" give the MAC input "c12" followed by the
        // ciphertext's hex; with null data the hex of a zero-length array is appended and column 1
        // is bound to NULL. A null rowId or version is appended as the text "null".
        if (data != null) {
            macInput = new StringBuilder().append(rowId).append(version)
                    .append(ByteArray.of(encryptedData.getEncryptedData()).toHexString()).toString();
            stmt.bindBlob(1, encryptedData.getEncryptedData());
        } else {
            macInput = new StringBuilder().append(rowId).append(version)
                    .append(ByteArray.of(new byte[0]).toHexString()).toString();
            stmt.bindNull(1);
        }
        // The MAC covers the ciphertext rather than the plaintext, so checking it needs no
        // decryption.
        byte[] mac = computeMacFor(macInput);
        stmt.bindString(2, version);
        stmt.bindBlob(3, mac);
        stmt.bindString(4, rowId);
        stmt.executeUpdateDelete();
        stmt.clearBindings();
    }

    public final WalletData loadWalletData(String cardId) {
        WalletData wd;
        SQLiteDatabase db;
        String sql;
        Cursor query;
        // Runs before the read, so loading wallet data while inactive can start a verification
        // thread.
        startVerificationThread();
        db = databaseHelper.getReadableDatabase();
        sql = decodeString(84, (char)(0), 240).intern();
        query = db.rawQuery(sql, new String[]{cardId});
        wd = null;
        // Only the first matching row is used; when no row matches the method returns null.
        if (query.moveToFirst()) {
            String colEncKey = decodeString(11, (char)(13348), 324).intern();
            int encKeyIdx = query.getColumnIndex(colEncKey);
            // If decryption fails, decryptStoredData returns null and the returned WalletData
            // reports null data.
            byte[] DATA = decryptStoredData(new DstDekEncryptedData(query.getBlob(encKeyIdx)));
            String colVersion = decodeString(19, '\u9e76', 335).intern();
            int versionIdx = query.getColumnIndex(colVersion);
            String version = query.getString(versionIdx);
            // The anonymous WalletData captures the already-decrypted bytes and the version, so it
            // stays usable after the cursor is closed.
            wd = new WalletData() {
                @Override
                public final byte[] getData() {
                    return DATA;
                }

                @Override
                public final String getVersion() {
                    return version;
                }
            };
        }
        query.close();
        return wd;
    }

    /**
     * Any GeneralSecurityException from the rollover or MAC generation propagates, and rows
     * updated earlier in the loop keep their new values because each row is written by its own
     * statement.
     */
    public final void reencryptAll(final KeyRolloverData keyRolloverData) throws GeneralSecurityException {
        List<TransactionSession> rows = readAllRows();
        for (int i = 0; i < rows.size(); i++) {
            String colIssuer = rows.get(i).getIssuer();
            String colTransactionRef = rows.get(i).getTransactionRef();
            byte[] colSessionKey = rows.get(i).getSessionKey();
            // The token key is passed as both key arguments of rolloverData.
            byte[] rolledOver = keyRolloverData.getPrimary().rolloverData(keyRolloverData.getTokenKey(),
                    keyRolloverData.getTokenKey(), colSessionKey);
            String joined = new StringBuilder().append(colTransactionRef).append(colIssuer)
                    .append(ByteArray.of(rolledOver).toHexString()).toString();
            // The new MAC input follows verifyIntegrity's order but ends with the rolled-over
            // key's hex, and it is computed with the MAC key from keyRolloverData rather than
            // through the tamper helper.
            byte[] colMac = crypto.generateMac(keyRolloverData.getMac(), joined.getBytes());
            SQLiteStatement stmt = databaseHelper.getWritableDatabase()
                    .compileStatement(decodeString(84, (char)(0), 421).intern());
            stmt.bindBlob(1, rolledOver);
            stmt.bindBlob(2, colMac);
            stmt.bindString(3, colTransactionRef);
            stmt.executeUpdateDelete();
            stmt.clearBindings();
        }
    }
}
