/*
 * Stores transaction credentials for cards in an SQLite table and keeps a MAC per row so that
 * tampering can be detected. Writes go through replaceCredentials, updateCounter, bulkUpdate and
 * rolloverKeys: each builds a string from row attributes in a fixed order, MACs it with the
 * inherited crypto helpers, and stores the ciphertext and MAC with the row. Reads decrypt the
 * stored blob or return single columns. Every SQL text and most column names come from
 * decryptString, so two calls with the same arguments always name the same column. Access is
 * serialised by the instance monitor and, in most methods, also by the static lock.
 */
package com.sylatix.mpsdk.database2;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.cardmodel.CardRecord;
import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.database.mode.CacheMode;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.DuplicateTransactionCredential;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class TransactionCredentialStore extends DataTableBase {

    // guards database access
    private final static Object lock = new Object();

    public TransactionCredentialStore(DatabaseEnvironment environment) {
        super(environment);
    }

    // method for verifying db data integrity
    private synchronized int computeIntegrityStatus() {
        List<CardRecord> cardRecords = readAllRecords();

        int size = cardRecords.size();

        // An empty table is reported as INVALID, not VALID, so a wiped table cannot pass the
        // check.
        if (size <= 0) {
            return CacheMode.INVALID;
        }

        boolean validMac = false;

        for (int i = 0; i < size; i++) {
            // Field order matters: label, issuer code, status, type, token reference, alias and
            // then the hex of the signature column. Any reordering changes the bytes that get
            // MACed, and stored rows would then fail to verify.
            StringBuilder builder = new StringBuilder();
            // attributes
            builder.append(cardRecords.get(i).getLabel());
            builder.append(cardRecords.get(i).getIssuerCode());
            builder.append(String.valueOf(cardRecords.get(i).getStatus()));
            builder.append(String.valueOf(cardRecords.get(i).getType()));
            builder.append(cardRecords.get(i).getTokenRef());
            builder.append(cardRecords.get(i).getAlias());
            builder.append(ByteArray.of(cardRecords.get(i).getSignature()).toHexString());

            byte[] data = cardRecords.get(i).getEncryptedData();

            // The domain string is decoded from the same table slice on every pass, so it is
            // identical for all records.
            String domainMessage = new StringBuilder(decryptString(28, '\u3ac5', 283).intern()).toString();
            // getBytes() with no argument uses the platform default charset. The MAC input
            // therefore depends on that charset whenever an attribute contains non-ASCII text.
            validMac = verifyMac(domainMessage, data, builder.toString().getBytes());
            // A single record with a matching MAC ends the loop, so the table counts as VALID if
            // any record verifies, not only when all of them do.
            if (validMac) {
                break;
            }
        }

        return validMac ? CacheMode.VALID : CacheMode.INVALID;
    }

    /**
     * Reads only the first row of the cursor and always closes it. The encrypted-data column is
     * not read here. If the cursor is empty, the returned CardRecord has none of its fields set,
     * and callers still build MAC input from it.
     */
    private static CardRecord readRecord(Cursor cursor) {
        CardRecord cardRecord = new CardRecord();

        if (cursor.moveToFirst()) {
            cardRecord.setLabel(cursor.getString(cursor.getColumnIndex(new StringBuilder(decryptString(7, '\0', 200).intern()).toString())));
            cardRecord.setType((int) cursor.getLong(cursor.getColumnIndex(new StringBuilder(decryptString(3, '\u2951', 207).intern()).toString())));
            cardRecord.setSignature(cursor.getBlob(cursor.getColumnIndex(new StringBuilder(decryptString(10, '\0', 210).intern()).toString())));

            cardRecord.setTokenRef(cursor.getString(cursor.getColumnIndex(new StringBuilder(decryptString(10, '\0', 220).intern()).toString())));
            cardRecord.setIssuerCode(cursor.getString(cursor.getColumnIndex(new StringBuilder(decryptString(13, '\ud295', 230).intern())
                    .toString())));
            cardRecord.setStatus((int) cursor.getLong(cursor.getColumnIndex(new StringBuilder(decryptString(17, '\u0cbd', 243).intern())
                    .toString())));
            cardRecord.setAlias(cursor.getString(cursor.getColumnIndex(new StringBuilder(decryptString(23, '\u03a2', 260).intern()).toString())));

        }
        cursor.close();
        return cardRecord;
    }

    /**
     * Walks the whole result of the decoded query and maps each row to a CardRecord. Unlike
     * readRecord, it also fills the encrypted-data column, which computeIntegrityStatus needs for
     * verification.
     */
    private synchronized List<CardRecord> readAllRecords() {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String query = new StringBuilder(decryptString(42, '\0', 311).intern()).toString();
        Cursor c = db.rawQuery(query, null);

        List<CardRecord> cardRecords = new ArrayList<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                CardRecord cardRecord = new CardRecord();
                cardRecord.setLabel(c.getString(c.getColumnIndex(new StringBuilder(decryptString(7, '\0', 200).intern()).toString())));
                cardRecord.setType((int) c.getLong(c.getColumnIndex(new StringBuilder(decryptString(3, '\u2951', 207).intern()).toString())));
                cardRecord.setSignature(c.getBlob(c.getColumnIndex(new StringBuilder(decryptString(10, '\0', 210).intern()).toString())));

                cardRecord.setTokenRef(c.getString(c.getColumnIndex(new StringBuilder(decryptString(10, '\0', 220).intern()).toString())));
                cardRecord.setIssuerCode(c.getString(c.getColumnIndex(new StringBuilder(decryptString(13, '\ud295', 230).intern())
                        .toString())));
                cardRecord.setStatus((int) c.getLong(c.getColumnIndex(new StringBuilder(decryptString(17, '\u0cbd', 243).intern())
                        .toString())));
                cardRecord.setAlias(c.getString(c.getColumnIndex(new StringBuilder(decryptString(23, '\u03a2', 260).intern()).toString())));

                // This column is the one upsertCredential and bulkUpdate fill with the MAC;
                // computeIntegrityStatus reads it back.
                cardRecord.setEncryptedData(c.getBlob(c.getColumnIndex(new StringBuilder(decryptString(8, '\uc7b0', 353).intern())
                        .toString())));
                cardRecords.add(cardRecord);
                c.moveToNext();
            }
        }

        c.close();
        return cardRecords;
    }


    public final synchronized String findTimeStamp(String cardId, int transactionCredentialAtc) {
        activate();

        synchronized (lock) {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            String query = new StringBuilder(decryptString(98, '\u1d8b', 433).intern()).toString();
            String[] args = {cardId, String.valueOf(transactionCredentialAtc)};
            Cursor c = db.rawQuery(query, args);
            String timeStamp = null;

            if (c.moveToFirst()) {
                timeStamp = c.getString(c.getColumnIndex(new StringBuilder(decryptString(13, '\ud295', 230).intern())
                        .toString()));
            }
            c.close();
            return timeStamp;
        }
    }

    /**
     * Builds a string of length silt from stringTable, starting at tableOffset. Each character is
     * the XOR of flip, i times xorKey, and the table entry, cut to its low 16 bits by the char
     * cast. For i = 0 the product is 0, so with flip '\0' the first character equals
     * stringTable[tableOffset] itself.
     */
    private static String decryptString(int silt, char flip, int tableOffset) {
        char[] result = new char[silt];

        for (int i = 0; i < silt; i++) {
            // Multiplication binds tighter than XOR, so i * xorKey is computed first as a long.
            // Only the final cast narrows the result to 16 bits.
            result[i] = (char) (flip ^ i * xorKey ^ (int) stringTable[tableOffset + i]);
        }
        return new String(result);
    }

    /**
     * Looks up the row for the card and credential id and hands the blob from the column decoded
     * by (10, '\0', 210) to decryptData. Returns null when no row matches. It takes the static
     * lock; Java monitors are reentrant, so calling it from upsertCredential while the lock is
     * already held does not deadlock.
     */
    private byte[] loadEncryptedData(String cardId, String credentialerId) {
        byte[] data = null;

        synchronized (lock) {


            String selector = new StringBuilder(decryptString(91, '\u1078', 1015).intern()).toString();

            String[] args = {cardId, credentialerId};

            SQLiteDatabase db = databaseHelper.getReadableDatabase();

            Cursor c = db.rawQuery(selector, args);
            if (c.moveToFirst()) {
                DstDekEncryptedData dstDekEncryptedData = new DstDekEncryptedData(c.getBlob(c.getColumnIndex(new StringBuilder(decryptString(10,
                        '\0', 210).intern()).toString())));
                McbpLoggerInstance.getInstance();
                ByteArrayUtils.byteArrayToHexString(dstDekEncryptedData.getEncryptedData());

                data = decryptData(dstDekEncryptedData);
            }
            c.close();
        }

        return data;
    }

    // encoded table read by decryptString
    private static char[] stringTable;
    /**
     * Multiplied by the character index in decryptString, so each position in a slice is combined
     * with a different value.
     */
    private static long xorKey;

    static {
        // Sized so that the largest slice fits exactly: clearAll reads 41 characters from offset
        // 1360, ending at 1401. The slices at 1166 (111 characters) and 1277 (83 characters) also
        // end within the table.
        char[] table = new char[1401];
        ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(table, 0, 1401);
        stringTable = table;
        xorKey = -1100240982563564072L;
    }

    /**
     * Encrypts the credential, then updates the row if one already exists for the card and
     * credential id, or inserts one otherwise. In both cases the ciphertext and a MAC over the
     * row's fields are written together. The caller supplies the writable database and holds the
     * locks.
     */
    private synchronized void upsertCredential(String cardId, String transactionCredentialId, int transactionCredentialStatus,
                                               int transactionCredentialATC, String transactionCredentialTimestamp, byte[] serializedCredential,
                                               String timeStamp,
                                               SQLiteDatabase DL) {

        byte[] encryptedData;
        try {
            // encrypt before storing
            EncryptedData encryptMessage = encryptData(serializedCredential);


            // This lookup alone decides between UPDATE and INSERT; a non-null result means a row
            // is present.
            byte[] existingEncObj = loadEncryptedData(cardId, transactionCredentialId);
            StringBuilder builder = new StringBuilder();

            // MAC input order: card id, credential id, status, ATC, the credential's own timestamp
            // when present, the batch timeStamp, and the hex ciphertext.
            builder.append(cardId);
            builder.append(transactionCredentialId);
            builder.append(String.valueOf(transactionCredentialStatus));
            builder.append(String.valueOf(transactionCredentialATC));

            if (transactionCredentialTimestamp != null) {
                builder.append(String.valueOf(transactionCredentialTimestamp));
            } else
                builder.append("");

            builder.append(timeStamp);
            builder.append(ByteArray.of(encryptMessage.getEncryptedData()).toHexString());

            encryptedData = computeMac(builder.toString());

            if (existingEncObj != null) {

                // The time_stamp clause is added only when a timestamp is given, so a null never
                // overwrites a stored one.
                StringBuilder query = new StringBuilder("UPDATE transaction_credentials_list SET credential_status = ? , atc = ?");

                if (transactionCredentialTimestamp != null)
                    query.append(" , time_stamp = ?");

                // The SET and WHERE columns are the same decoded names readRecord uses for the
                // signature, encrypted data, label and issuer code. The ciphertext goes to the
                // first of these, the MAC to the second, and the card id and credential id select
                // the row.
                query.append(" , ").append(new StringBuilder(decryptString(10, '\0', 210).intern()).toString()).append(" = ?,").append(new StringBuilder(decryptString(8, '\uc7b0', 353).intern()).toString()).append(" = ? WHERE  ").append(new StringBuilder(decryptString(7, '\0', 200).intern()).toString()).append(" = ? AND ").append(new StringBuilder(decryptString(13, '\ud295', 230).intern()).toString()).append(" = ? ");


                SQLiteStatement updateStatement = DL.compileStatement(query.toString());

                updateStatement.bindLong(1, transactionCredentialStatus);
                updateStatement.bindLong(2, transactionCredentialATC);
                if (transactionCredentialTimestamp != null)
                    updateStatement.bindString(3, transactionCredentialTimestamp);

                // without a time stamp the remaining placeholders move down by one
                int shift = transactionCredentialTimestamp != null ? 0 : 1;
                updateStatement.bindBlob(4 - shift, encryptMessage.getEncryptedData());
                updateStatement.bindBlob(5 - shift, encryptedData);
                updateStatement.bindString(6 - shift, cardId);
                updateStatement.bindString(7 - shift, transactionCredentialId);

                int code = updateStatement.executeUpdateDelete();
                updateStatement.clearBindings();

                // executeUpdateDelete returns the number of affected rows, so -1 is the only value
                // treated as a failure here; 0 affected rows passes.
                if (-1 == code) {
                    throw new LdeUncheckedException("Unable to update the database");
                }
            } else {
                // The insert binds eight values in a fixed order. The credential's timestamp is
                // bound with bindString, while the batch timeStamp goes to placeholder 7.
                SQLiteStatement statement = DL.compileStatement(decryptString(184, '\u0197', 831).intern());
                statement.bindString(1, cardId);
                statement.bindString(2, transactionCredentialId);
                statement.bindLong(3, transactionCredentialStatus);
                statement.bindLong(4, transactionCredentialATC);
                statement.bindString(5, transactionCredentialTimestamp);
                statement.bindBlob(6, encryptMessage.getEncryptedData());
                statement.bindString(7, timeStamp);
                statement.bindBlob(8, encryptedData);

                long howMany = statement.executeInsert();
                statement.clearBindings();
                if (-1L == howMany) {
                    throw new LdeUncheckedException("Unable to insert in the database");
                }
            }
        } catch (SQLiteConstraintException x) {
            throw new DuplicateTransactionCredential(cardId, transactionCredentialATC, "Duplicate Card ID and ATC");
        }
    }

    /**
     * Removes one credential row. Missing rows are skipped silently: only a row that was counted
     * but then not deleted raises an error.
     */
    private synchronized void deleteCredential(String targetCard, String transactionCredentialId, SQLiteDatabase databaseHandle) {

        String[] whereCondition = new String[2];
        whereCondition[0] = targetCard;
        whereCondition[1] = transactionCredentialId;

        // counting the items to be deleted
        long count = DatabaseUtils.queryNumEntries(databaseHandle, decryptString(28, '\0', 720).intern(),
                "card_id = ?  AND credential_id = ? ", whereCondition);
        if (0 == count) {
            return;
        }

        SQLiteStatement deleteStatement = databaseHandle.compileStatement(decryptString(83, '\u811a', 748).intern());
        deleteStatement.bindString(1, targetCard);
        deleteStatement.bindString(2, transactionCredentialId);

        int code = deleteStatement.executeUpdateDelete();
        deleteStatement.clearBindings();

        if (0 == code) {
            throw new LdeUncheckedException("Unable to update the database");
        }
    }


    /**
     * These overrides only delegate to DataTableBase; being final, they stop subclasses from
     * changing the activation lifecycle.
     */
    @Override
    public final void onActivate() {
        super.onActivate();
    }

    @Override
    public final void onDeactivate() {
        super.onDeactivate();
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }


    /**
     * Returns the column decoded by (10, '\0', 220), the one readRecord stores as the token
     * reference, from the first row matching both arguments, or null when none matches.
     */
    public final synchronized String findCredentialValue(String id, String credentialId) {
        activate();

        String value = null;

        synchronized (lock) {


            String selector = new StringBuilder(decryptString(91, '\0', 629).intern()).toString();

            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            String[] args = {id, credentialId};

            Cursor c = db.rawQuery(selector, args);
            if (c.moveToFirst()) {
                value = c.getString(c.getColumnIndex(new StringBuilder(decryptString(10, '\0', 220).intern()).toString()));
            }
            c.close();
        }
        return value;
    }


    /**
     * Re-encrypts every row's signature blob with the new primary key material and recomputes its
     * MAC with the MAC key carried in keyRolloverData. Each row is updated with its own statement
     * and no enclosing transaction, so an exception mid-loop leaves earlier rows already rolled
     * over.
     */
    public final synchronized void rolloverKeys(KeyRolloverData keyRolloverData) throws GeneralSecurityException {

        List<CardRecord> cardRecords = readAllRecords();

        for (int i = 0; i < cardRecords.size(); i++) {

            // fetch existing data for re-mac
            StringBuilder builder = new StringBuilder();
            // attributes
            builder.append(cardRecords.get(i).getLabel());
            builder.append(cardRecords.get(i).getIssuerCode());
            builder.append(String.valueOf(cardRecords.get(i).getStatus()));
            builder.append(String.valueOf(cardRecords.get(i).getType()));
            builder.append(cardRecords.get(i).getTokenRef());
            builder.append(cardRecords.get(i).getAlias());

            // The new blob is used both in the MAC input and as the stored value. As a result, the
            // MAC always covers the rolled-over ciphertext, not the old one.
            byte[] signature = keyRolloverData.getPrimary().rolloverData(keyRolloverData.getTokenKey(), keyRolloverData.getSessionKey(), cardRecords.get(i).getSignature());

            builder.append(ByteArray.of(signature).toHexString());

            // re-calculate mac
            byte[] data = cryptoEngine.generateMac(keyRolloverData.getMac(), builder.toString().getBytes());

            // update database
            SQLiteStatement updateStatement = databaseHelper.getWritableDatabase().compileStatement(new StringBuilder(decryptString(111, '\u4fe0', 1166).intern()).toString());

            updateStatement.bindBlob(1, signature);
            updateStatement.bindBlob(2, data);
            updateStatement.bindString(3, cardRecords.get(i).getLabel());
            updateStatement.bindString(4, cardRecords.get(i).getIssuerCode());

            updateStatement.executeUpdateDelete();
            updateStatement.clearBindings();

        }


    }

    /**
     * Returns whatever loadEncryptedData yields, which is the output of decryptData on the stored
     * blob, or null when the credential is absent.
     */
    public final synchronized byte[] getEncryptedCredential(String targetCard, String transactionCredentialId) {
        byte[] result = null;

        activate();

        result = loadEncryptedData(targetCard, transactionCredentialId);
        return result;
    }


    public final synchronized List<String> getCredentialIds(String id) {
        activate();
        synchronized (lock) {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // placeholder to deliver the result
            List<String> candidates = new ArrayList<String>();

            String selector = new StringBuilder(decryptString(72, '\u0b65', 361).intern()).toString();


            String[] cardIdArg = {id};


            Cursor c = db.rawQuery(selector, cardIdArg);
            if (c.moveToFirst()) {
                // The do-while runs after moveToFirst has already positioned the cursor on the
                // first row, so that row is included before moveToNext is called.
                do {
                    candidates.add(c.getString(c.getColumnIndex(new StringBuilder(decryptString(13, '\ud295', 230).intern()).toString())));
                } while (c.moveToNext());
            }
            c.close();

            return candidates;
        }
    }

    /**
     * Sets a credential's status and timestamp and recomputes its MAC. The row is selected by id
     * and by t, where t also goes into the MAC input in the ATC position.
     */
    public final synchronized void updateCounter(String id, int t, int status, String timeStamp) {
        synchronized (lock) {
            activate();
            // create query for getting data
            StringBuilder query = new StringBuilder(decryptString(73, '\0', 127).intern());
            // args
            String i = id;
            String[] selectionArgs2 = {i, String.valueOf(t)};
            // execute query
            SQLiteDatabase localDatabase = databaseHelper.getReadableDatabase();
            Cursor c = localDatabase.rawQuery(query.toString(), selectionArgs2);
            // read data
            CardRecord cardRecord = readRecord(c);
            // Build byte array for mac validation
            StringBuilder builder = new StringBuilder();
            builder.append(id);
            builder.append(cardRecord.getIssuerCode());
            builder.append(String.valueOf(status));
            builder.append(String.valueOf(t));
            builder.append(timeStamp);
            builder.append(cardRecord.getAlias());
            builder.append(ByteArray.of(cardRecord.getSignature()).toHexString());

            // Calculate mac
            byte[] data = computeMac(builder.toString());
            // update in database
            SQLiteStatement updateStatement = databaseHelper.getWritableDatabase().compileStatement(new StringBuilder(decryptString(127, '\0', 0).intern()).toString());

            updateStatement.bindLong(1, status);
            updateStatement.bindBlob(2, data);
            updateStatement.bindString(3, timeStamp);
            updateStatement.bindString(4, i);
            updateStatement.bindLong(5, t);

            updateStatement.executeUpdateDelete();
            updateStatement.clearBindings();
        }
    }

    /**
     * Deletes every row of one card. If no rows exist, it returns without error; if rows were
     * counted but none were deleted, it throws.
     */
    public final synchronized void deleteByCard(String whereReason) {

        synchronized (lock) {
            SQLiteDatabase localDatabase = databaseHelper.getWritableDatabase();

            String[] whereCondition = new String[1];
            whereCondition[0] = whereReason;

            // counting the items to be deleted
            long count = DatabaseUtils.queryNumEntries(localDatabase, decryptString(28, '\0', 720).intern(),
                    "card_id = ? ", whereCondition);
            if (0 == count) {
                return;
            }

            SQLiteStatement deleteStatement = localDatabase.compileStatement(decryptString(60, '\u4602', 1106).intern());
            deleteStatement.bindString(1, whereReason);

            int code = deleteStatement.executeUpdateDelete();
            deleteStatement.clearBindings();

            if (0 == code) {
                throw new LdeUncheckedException("Unable to update the database");
            }
        }
    }

    /**
     * Empties the table. Unlike the other deletes, it holds only the instance monitor, not the
     * static lock.
     */
    public final synchronized void clearAll() {
        // counting the items to be deleted
        SQLiteDatabase localDatabase = databaseHelper.getWritableDatabase();

        long count = DatabaseUtils.queryNumEntries(localDatabase, decryptString(28, '\0', 720).intern());
        if (0 == count) {
            return;
        }

        SQLiteStatement deleteStatement = localDatabase.compileStatement(new StringBuilder(decryptString(41, '\u2aee', 1360).intern()).toString());
        int code = deleteStatement.executeUpdateDelete();
        deleteStatement.clearBindings();

        if (0 == code) {
            throw new LdeUncheckedException("Unable to update the database");
        }
    }

    /**
     * Deletions run before upserts, so a credential that appears in both lists ends up present.
     * insertionList must be non-null, since a for-each over null throws NullPointerException.
     * removedCredentials may be null.
     */
    public final synchronized void replaceCredentials(String targetCard, List<String> removedCredentials, String timeStamp,
                                                      List<TransactionCredentialInfo> insertionList) {

        super.onActivate();

        // Locks are taken in the order databaseHelper, then lock. Any code taking both must keep
        // this order to avoid deadlock.
        synchronized (databaseHelper) {
            synchronized (lock) {
                SQLiteDatabase localDatabase = databaseHelper.getWritableDatabase();

                // delete all credential pointed by the removal list
                if (null != removedCredentials) {
                    for (String removedCredential : removedCredentials) {
                        deleteCredential(targetCard, removedCredential, localDatabase);
                    }
                }
                // iterate notwithstanding the credential already there

                for (TransactionCredentialInfo info : insertionList) {
                    upsertCredential(targetCard, info.getTransactionCredentialId(), info.getTransactionCredentialStatus(),
                            info.getAtc(), info.getTimeStamp(), info.getSerializedTransactionCredential(), timeStamp, localDatabase);
                }
            }
        }

        // Deactivates and reactivates after the writes so the table comes back through activate().
        super.onDeactivate();
        activate();
    }


    /**
     * Takes a map from card id to a map from credential id to plaintext. Each value is encrypted
     * and re-MACed, and the row is updated. All updates share one transaction: if any step throws,
     * endTransaction runs without setTransactionSuccessful and every change is rolled back.
     */
    public final synchronized void bulkUpdate(HashMap<String, HashMap<String, byte[]>> latestKeys) {

        byte[] encryptedData;

        StringBuilder query;

        SQLiteDatabase localDatabase = databaseHelper.getWritableDatabase();
        localDatabase.beginTransaction();

        try {
            for (Map.Entry<String, HashMap<String, byte[]>> entry : latestKeys.entrySet()) {
                String s = entry.getKey();

                HashMap<String, byte[]> otherMap = entry.getValue();

                for (Map.Entry<String, byte[]> otherEntry : otherMap.entrySet()) {
                    byte[] k = otherEntry.getValue();
                    String ssId = otherEntry.getKey();

                    EncryptedData encryptMessage = encryptData(k);

                    query = new StringBuilder(decryptString(111, '\u4fe0', 1166).intern());

                    SQLiteStatement updateStatement = localDatabase.compileStatement(query.toString());

                    // activate() is called on each inner iteration before the row is read.
                    activate();

                    // Reads the row for this card and credential id; readRecord closes this cursor
                    // itself.
                    CardRecord cardRecord = readRecord(databaseHelper.getReadableDatabase().rawQuery(new StringBuilder(decryptString(83, '\uf8ff', 1277).intern()).toString(), new String[]{s, String.valueOf(ssId)}));

                    StringBuilder builder = new StringBuilder();

                    // The outer key replaces the stored label in the MAC input; the field order
                    // matches computeIntegrityStatus so rows stay verifiable.
                    builder.append(s);
                    builder.append(cardRecord.getIssuerCode());
                    builder.append(String.valueOf(cardRecord.getStatus()));
                    builder.append(String.valueOf(cardRecord.getType()));
                    builder.append(cardRecord.getTokenRef());
                    builder.append(cardRecord.getAlias());
                    builder.append(ByteArray.of(encryptMessage.getEncryptedData()).toHexString());

                    encryptedData = computeMac(builder.toString());

                    updateStatement.bindBlob(1, encryptMessage.getEncryptedData());
                    updateStatement.bindBlob(2, encryptedData);
                    updateStatement.bindString(3, s);
                    updateStatement.bindString(4, ssId);

                    updateStatement.executeUpdateDelete();
                    updateStatement.clearBindings();

                }
            }
            localDatabase.setTransactionSuccessful();
        } finally {
            localDatabase.endTransaction();
        }
    }

    public final synchronized int getStatus(String targetCard, String transactionCredentialId) {
        activate();

        int status = -1;

        synchronized (lock) {


            StringBuilder query = new StringBuilder(decryptString(98, '\0', 531).intern());

            SQLiteDatabase localDatabase = databaseHelper.getReadableDatabase();
            String[] args = {targetCard, transactionCredentialId};

            Cursor c = localDatabase.rawQuery(query.toString(), args);
            try {
                if (c.moveToFirst()) {
                    status = c.getInt(c.getColumnIndex(new StringBuilder(decryptString(17, '\u0cbd', 243).intern())
                            .toString()));
                } else {
                    throw new IllegalArgumentException("Status not available for Key Id");
                }
            } finally {
                c.close();
            }
            return status;
        }
    }

    /**
     * Only logs when the table fails verification; callers get no exception or return value, and
     * the data stays as it is.
     */
    @Override
    public final synchronized void verifyIntegrity() {
        if (CacheMode.VALID != computeIntegrityStatus()) {
            logger.infoLog("Transaction Credential Table | TAMPERED");
        }
    }

}
