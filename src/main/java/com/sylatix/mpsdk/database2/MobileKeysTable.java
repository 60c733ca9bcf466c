/*
 * Keeps mobile key records in a SQLite table reached through the databaseHelper inherited from
 * DataTableBase, and builds every SQL string and column name at run time with decrypt from a
 * static character table. Writes pass the key material through encryptForStorage and store a MAC
 * computed over algorithm, alias and data; getKey reverses this with decryptFromStorage.
 * verifyIntegrity reloads all rows with loadAllKeys and checks each stored MAC with isTampered,
 * while migrate rewrites each row's blob and MAC from KeyRolloverData. The public reads
 * getStoredKey, listKeyIds and getKey call checkDatabaseState before querying.
 */
package com.sylatix.mpsdk.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.KeyData;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.database.integrity.IntegrityState;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileKeysTable extends DataTableBase {
    /**
     * Table that decrypt reads from; each call reads offset through offset+length-1, and the
     * largest used range (758 plus 11) ends exactly at 769.
     */
    private static char[] encodedChars;
    private static long xorKey;

    static {
        try {
            // ByteBuffer.asCharBuffer reads two big-endian bytes per char, so filling 769 chars
            // consumes 1538 bytes; any failure is rethrown unchecked through sneakyThrow, which
            // makes class initialization fail.
            char[] chars = new char[769];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 769);
            encodedChars = chars;
            xorKey = -4351712987357634800L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public MobileKeysTable(DatabaseEnvironment databaseEnvironment) {
        super(databaseEnvironment);
    }

    /**
     * Maps each row to a KeyData; an empty table gives an empty list. The four column names use
     * the same decrypt arguments as getStoredKey, listKeyIds and getKey, so they address the same
     * columns.
     */
    private List<KeyData> loadAllKeys() {
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(decrypt(25, '\0', 73).intern(), null);
        List<KeyData> keys = new ArrayList<>();
        // moveToFirst is false for an empty result, which skips the loop; afterwards the
        // isAfterLast check stops after the last row.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                KeyData keyData = new KeyData();
                String algorithm = cursor.getString(cursor.getColumnIndex(decrypt(16, '\u8668', 40).intern()));
                String keyAlias = cursor.getString(cursor.getColumnIndex(decrypt(15, '\u4865', 98).intern()));
                byte[] publicKey = cursor.getBlob(cursor.getColumnIndex(decrypt(16, '\0', 113).intern()));
                byte[] secret = cursor.getBlob(cursor.getColumnIndex(decrypt(8, '\0', 129).intern()));
                keyData.setAlgorithm(algorithm);
                keyData.setPublicKey(publicKey);
                keyData.setKeyAlias(keyAlias);
                keyData.setSecret(secret);
                keys.add(keyData);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return keys;
    }

    /**
     * Removes every row, since a null where clause matches all; it does not call
     * checkDatabaseState first.
     */
    public final void deleteAll() {
        databaseHelper.getWritableDatabase().delete(decrypt(11, '\0', 758).intern(), null, null);
    }

    public final String getStoredKey() {
        checkDatabaseState();
        // Only the first row is read, so the result is that row's value or null when the query
        // returns nothing.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(decrypt(40, '\0', 0).intern(), null);
        if (cursor.moveToFirst()) {
            String value = cursor.getString(cursor.getColumnIndex(decrypt(16, '\u8668', 40).intern()));
            cursor.close();
            return value;
        }
        cursor.close();
        return null;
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
        // A MAC is checked over algorithm, alias and the hex text of the blob column; the first
        // mismatch stops the loop, and an empty table counts as VALID.
        List<KeyData> keys = loadAllKeys();
        int size = keys.size();
        int status;
        if (size > 0) {
            boolean tampered = false;
            for (int i = 0; i < size; i++) {
                String keyAlias = keys.get(i).getKeyAlias();
                String algorithm = keys.get(i).getAlgorithm();
                String hexString = ByteArray.of(keys.get(i).getPublicKey()).toHexString();
                byte[] secret = keys.get(i).getSecret();
                String macInput = new StringBuilder().append(algorithm).append(keyAlias).append(hexString).toString();
                tampered = isTampered(decrypt(17, '\0', 56).intern(), secret, macInput.getBytes());
                if (tampered) {
                    break;
                }
            }
            status = tampered ? IntegrityState.TAMPERED : IntegrityState.VALID;
        } else {
            status = IntegrityState.VALID;
        }
        // Only a TAMPERED result produces output, through the log.
        if (status == IntegrityState.TAMPERED) {
            logger.infoLog("MobileKeys Table | TAMPERED");
        }
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    /**
     * Binds the algorithm as the single query parameter and collects the alias column of each
     * matching row; no match yields an empty list.
     */
    public final List<String> listKeyIds(String algorithm) {
        checkDatabaseState();
        List<String> keyIds = new ArrayList<>();
        SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
        String[] selectionArgs = {algorithm};
        Cursor cursor = readableDatabase.rawQuery(decrypt(66, '\u2a17', 137).intern(), selectionArgs);
        if (cursor.moveToFirst()) {
            do {
                keyIds.add(cursor.getString(cursor.getColumnIndex(decrypt(15, '\u4865', 98).intern())));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return keyIds;
    }

    public final void deleteEntry(String algorithm) {
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        // The algorithm fills the first positional parameter, and the bindings are cleared after
        // the statement runs.
        SQLiteStatement compileStatement = writableDatabase.compileStatement(decrypt(52, '\u7303', 518).intern());
        compileStatement.bindString(1, algorithm);
        compileStatement.executeUpdateDelete();
        compileStatement.clearBindings();
    }

    /**
     * For each row, rolloverData turns the current blob into new data using the token and session
     * keys, then a new MAC over algorithm, alias and the hex of that data is made with the
     * rollover MAC key.
     */
    public final void migrate(KeyRolloverData keyRolloverData) throws GeneralSecurityException {
        List<KeyData> keys = loadAllKeys();
        for (int i = 0; i < keys.size(); i++) {
            String keyAlias = keys.get(i).getKeyAlias();
            String algorithm = keys.get(i).getAlgorithm();
            byte[] publicKey = keys.get(i).getPublicKey();
            byte[] rolloverData = keyRolloverData.getPrimary().rolloverData(keyRolloverData.getTokenKey(), keyRolloverData.getSessionKey(), publicKey);
            String macInput = new StringBuilder().append(algorithm).append(keyAlias).append(ByteArray.of(rolloverData).toHexString()).toString();
            byte[] generateMac = crypto.generateMac(keyRolloverData.getMac(), macInput.getBytes());
            // This statement comes from the same decrypt arguments as in saveAll: parameter 1
            // takes the blob, 2 the MAC, and 3 and 4 the algorithm and alias.
            SQLiteStatement compileStatement = databaseHelper.getWritableDatabase().compileStatement(decrypt(111, '\0', 570).intern());
            compileStatement.bindBlob(1, rolloverData);
            compileStatement.bindBlob(2, generateMac);
            compileStatement.bindString(3, algorithm);
            compileStatement.bindString(4, keyAlias);
            // Rows are written one by one outside a transaction, so an exception part way through
            // leaves earlier rows already rewritten.
            compileStatement.executeUpdateDelete();
            compileStatement.clearBindings();
        }
    }

    public final void saveKey(String algorithm, String keyAlias, RMKekEncryptedData rMKekEncryptedData) {
        EncryptedData storedData = encryptForStorage(rMKekEncryptedData.getEncryptedData());
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        // Insert when no entry exists yet, otherwise update the existing one
        boolean isNew = getKey(algorithm, keyAlias) == null;
        SQLiteStatement statement;
        if (isNew) {
            // The insert and update statements differ, but both take the blob, MAC, algorithm and
            // alias at positions 1 to 4.
            statement = writableDatabase.compileStatement(decrypt(111, '\ufc44', 203).intern());
        } else {
            statement = writableDatabase.compileStatement(decrypt(113, '\uc391', 314).intern());
        }
        String macInput;
        if (storedData != null) {
            macInput = new StringBuilder().append(algorithm).append(keyAlias).append(ByteArray.of(storedData.getEncryptedData())).toString();
            statement.bindBlob(1, storedData.getEncryptedData());
        } else {
            macInput = new StringBuilder().append(algorithm).append(keyAlias).append(ByteArray.of(new byte[0]).toHexString()).toString();
            // A null result from encryptForStorage stores SQL NULL, and the MAC then covers the
            // hex of an empty array.
            statement.bindNull(1);
        }
        byte[] mac = computeMac(macInput);
        ByteArray.of(mac).toHexString();
        statement.bindBlob(2, mac);
        statement.bindString(3, algorithm);
        statement.bindString(4, keyAlias);
        long result;
        if (isNew) {
            result = statement.executeInsert();
        } else {
            result = statement.executeUpdateDelete();
        }
        statement.clearBindings();
        // executeInsert returns -1 when the insert fails, which is turned into an
        // IllegalArgumentException; the update path returns the count of changed rows instead.
        if (result == -1L) {
            throw new IllegalArgumentException("Unable to store the mobile key");
        }
    }

    /**
     * Looks up one row by algorithm and alias and reads the same column that saveKey writes at
     * position 1; no row gives null.
     */
    public final RMKekEncryptedData getKey(String algorithm, String keyAlias) {
        checkDatabaseState();
        SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
        String[] selectionArgs = {algorithm, keyAlias};
        Cursor cursor = readableDatabase.rawQuery(decrypt(91, '\u81b4', 427).intern(), selectionArgs);
        if (cursor.moveToFirst()) {
            DstDekEncryptedData storedData = new DstDekEncryptedData(cursor.getBlob(cursor.getColumnIndex(decrypt(16, '\0', 113)
                    .intern())));
            // decryptFromStorage reverses the encryptForStorage step done by saveKey and saveAll
            // before the result is wrapped again as RMKekEncryptedData.
            RMKekEncryptedData result = new RMKekEncryptedData(decryptFromStorage(storedData));
            cursor.close();
            return result;
        }
        cursor.close();
        return null;
    }

    // Decodes an obfuscated string from the embedded character table
    private static String decrypt(int length, char key, int offset) {
        // Each char is the table char XORed with i times xorKey and with key, keeping the low 16
        // bits; for i = 0 the middle term is zero, so with key '\0' the first char equals
        // encodedChars[offset].
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Every entry is handled inside one transaction, and an exception skips
     * setTransactionSuccessful, so endTransaction rolls back all earlier updates.
     */
    public final void saveAll(String algorithm, HashMap<String, RMKekEncryptedData> keys) throws GeneralSecurityException {
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        writableDatabase.beginTransaction();
        try {
            for (Map.Entry<String, RMKekEncryptedData> entry : keys.entrySet()) {
                EncryptedData storedData = encryptForStorage(entry.getValue().getEncryptedData());
                String key = entry.getKey();
                checkDatabaseState();
                SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
                String[] selectionArgs = {algorithm, key};
                Cursor cursor = readableDatabase.rawQuery(decrypt(77, '\u49fe', 681).intern(), selectionArgs);
                KeyData keyData = null;
                // keyData stays null when no row matches, and such an alias is then skipped:
                // saveAll only updates existing rows and never inserts.
                if (cursor.moveToFirst()) {
                    keyData = new KeyData();
                    if (cursor.moveToFirst()) {
                        byte[] publicKey = cursor.getBlob(cursor.getColumnIndex(decrypt(16, '\0', 113).intern()));
                        byte[] secret = cursor.getBlob(cursor.getColumnIndex(decrypt(8, '\0', 129).intern()));
                        keyData.setAlgorithm(algorithm);
                        keyData.setPublicKey(publicKey);
                        keyData.setKeyAlias(key);
                        keyData.setSecret(secret);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                SQLiteStatement compileStatement = writableDatabase.compileStatement(decrypt(111, '\0', 570).intern());
                compileStatement.bindBlob(1, storedData.getEncryptedData());
                if (keyData != null) {
                    String storedAlgorithm = keyData.getAlgorithm();
                    byte[] encryptedData = storedData.getEncryptedData();
                    // The MAC covers the algorithm read back for the row, the alias and the hex of
                    // the new encrypted data, the same layout that verifyIntegrity checks.
                    compileStatement.bindBlob(2,
                            computeMac(new StringBuilder().append(storedAlgorithm).append(key)
                            .append(ByteArray.of(encryptedData).toHexString()).toString()));
                    compileStatement.bindString(3, algorithm);
                    compileStatement.bindString(4, key);
                    long result = compileStatement.executeUpdateDelete();
                    compileStatement.clearBindings();
                    if (result == -1L) {
                        throw new IllegalArgumentException("Unable to store the mobile key");
                    }
                }
            }
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * The cast to T is erased at run time, so a checked Throwable escapes without a throws clause;
     * the RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
