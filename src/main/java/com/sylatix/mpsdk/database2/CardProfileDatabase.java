/*
 * Stores card profiles in a SQLite table and answers reads from an in-memory EntryStore that
 * mirrors its rows. Readers call reloadCache, which re-queries the whole table only when the store
 * is flagged as needing a reload; successful writes compile a statement, bind values, execute it
 * and then mark the store stale so the next read reloads. Card data is written through
 * encryptData, and each row carries a MAC from computeMac over a string joined from the card id, a
 * text column, the state and the data. SQL text and column names come from decodeString over a
 * static character table.
 */
package com.sylatix.mpsdk.database2;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mchipengine.profile.CardProfile;
import com.sylatix.mpsdk.cardmodel.CacheEntry;
import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.EntryStore;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.database.mode.CacheMode;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CardProfileDatabase extends DataTableBase {

    /**
     * Mirrors every table row as a CacheEntry; needsReload and markStale decide when reloadCache
     * must query the table again.
     */
    private final EntryStore cache = new EntryStore();


    public CardProfileDatabase(final DatabaseEnvironment pEnv) {
        super(pEnv);
    }

    /**
     * Rebuilds the store from a full table read, but only when it is flagged stale, so repeated
     * reads between writes cost no query.
     */
    private synchronized void reloadCache() {
        if (!cache.needsReload()) {
            return;
        }

        // The method lock serializes reloads on this object; the inner lock also holds the store
        // itself while its entry list is rebuilt.
        synchronized (cache) {
            final Cursor cur = dbHelper.getReadableDatabase()
                    .rawQuery(decodeString(33, 210, '\0').intern(), null);
            final List<CacheEntry> items = new ArrayList<>();
            // On an empty table moveToFirst is false, so setEntries receives an empty list rather
            // than keeping old rows.
            if (cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    final CacheEntry item = new CacheEntry();
                    item.setKey(cur.getString(cur.getColumnIndex(decodeString(7, 243, '\ueaf9').intern())));
                    item.setVersion(cur.getInt(cur.getColumnIndex(decodeString(10, 250, '\ueece').intern())));
                    item.setChecksum(cur.getString(cur.getColumnIndex(decodeString(20, 260, '\u466c').intern())));
                    item.setValue(cur.getBlob(cur.getColumnIndex(decodeString(8, 280, '\u5ac0').intern())));
                    item.setIv(cur.getBlob(cur.getColumnIndex(decodeString(12, 288, '\0').intern())));
                    items.add(item);
                    cur.moveToNext();
                }
            }
            cur.close();
            // The entry list is swapped in one call after the cursor is closed, so the store never
            // holds a half-read table.
            cache.setEntries(items);
        }
    }

    /**
     * Returns the keys in the store's order in a fresh list, so callers can change it without
     * touching the store.
     */
    public List<String> listCardIds() {
        checkState();
        reloadCache();

        final List<String> items = new ArrayList<>();
        for (final CacheEntry e : cache.getEntries()) {
            items.add(e.getKey());
        }

        return items;
    }

    @Override
    public void onActivate() {
        super.onActivate();
    }

    @Override
    public void onDeactivate() {
        super.onDeactivate();
    }

    /**
     * Changes only the state, then re-signs the row: it first reads the row's current checksum and
     * IV so the new MAC covers them together with the new state.
     */
    public void updateCardState(final String pCardId, final int pState) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final SQLiteStatement stmt = db.compileStatement(decodeString(81, 427, '\uc3b7').intern());

        final Cursor cursor = db.rawQuery(decodeString(51, 508, '\0').intern(),
                new String[] { pCardId });

        String checksum = null;
        byte[] iv = null;
        if (cursor.moveToFirst()) {
            checksum = cursor.getString(cursor.getColumnIndex(decodeString(20, 260, '\u466c').intern()));
            iv = cursor.getBlob(cursor.getColumnIndex(decodeString(12, 288, '\0').intern()));
        }
        cursor.close();

        // For example id "A1", checksum "c" and state 2 give "A1c2" followed by the IV's text
        // form; this order must match whatever verifies the MAC.
        final String value = (pCardId)
                + checksum
                + String.valueOf(pState)
                + ByteArray.of(iv);

        final byte[] mac = computeMac(value);

        stmt.bindLong(1, pState);
        stmt.bindBlob(2, mac);
        stmt.bindString(3, pCardId);
        // An unknown card id matches no row and the update changes nothing without raising an
        // error.
        stmt.executeUpdateDelete();
        stmt.clearBindings();
        cache.markStale();
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    /**
     * Returns null for an unknown id; otherwise the entry's IV column is wrapped in
     * DstDekEncryptedData and handed to decryptData.
     */
    public byte [] getEncryptedData(String pAid) {
        checkState();

        reloadCache();

        final CacheEntry entry = cache.findEntry(pAid);
        if (entry == null) {
            return null;
        }

        final DstDekEncryptedData data = new DstDekEncryptedData(entry.getIv());
        return decryptData(data);
    }

    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(decodeString(19, 559, '\u1abe').intern(), null, null);
        cache.markStale();
    }

    /**
     * Stores a card in our database with the associated AID. If the card is already stored,
     * only its data is replaced.
     *
     * @param pCardId - AID of the card to store
     * @param pData - Data to store
     *
     *
     * @param pCardLabel
     */
    public void insertCard(String pCardId, byte[] pData, String pCardLabel) {
        // Encryption runs before checkState, so an encryption failure surfaces before any database
        // access.
        final EncryptedData encryptedData = encryptData(pData);

        checkState();
        reloadCache();
        final CacheEntry entry = cache.findEntry(pCardId);
        if (entry != null) {
            // Existing card: keep its state and replace the data and MAC
            final int state = entry.getVersion();
            final SQLiteDatabase db = dbHelper.getWritableDatabase();

            // The MAC joins id, label, the kept state and the new encrypted data in that order,
            // matching the string built for a new card.
            final byte[] mac = computeMac(pCardId
                    + pCardLabel
                    + state
                    + ByteArray.of(encryptedData.getEncryptedData()));

            final SQLiteStatement stmt = db.compileStatement(decodeString(84, 0, '\0').intern());
            stmt.bindBlob(1, encryptedData.getEncryptedData());
            stmt.bindBlob(2, mac);
            stmt.bindString(3, pCardId);
            stmt.executeUpdateDelete();
            stmt.clearBindings();

            // The plaintext buffer is wiped only after the update has run.
            CardProfile.wipe(pData);
            cache.markStale();
            return;
        }

        // New card: the row is inserted with NOT_ACTIVATED as its state, and the MAC covers that
        // same value.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final SQLiteStatement stmt = db.compileStatement(decodeString(126, 84, '\0').intern());

        final StringBuilder buf = new StringBuilder()
                .append(pCardId)
                .append(pCardLabel)
                .append(CardState.NOT_ACTIVATED.getValue())
                .append(ByteArray.of(encryptedData.getEncryptedData()));

        final byte[] mac = computeMac(buf.toString());

        stmt.bindString(1, pCardId);
        stmt.bindBlob(2, encryptedData.getEncryptedData());
        stmt.bindLong(3, CardState.NOT_ACTIVATED.getValue());
        stmt.bindString(4, pCardLabel);
        stmt.bindBlob(5, mac);

        final long rowId = stmt.executeInsert();
        stmt.clearBindings();

        // executeInsert returns -1 when no row was inserted, which is turned into an unchecked
        // exception.
        if (rowId == -1) {
            throw new LdeUncheckedException("Unable to update the database");
        }

        CardProfile.wipe(pData);
        cache.markStale();
    }

    /**
     * Updates the card data and checksum for the card stored on-device in the database.
     *
     * @param pAid - AID of the card to update
     * @param pData - Data to store
     *
     *
     * @param pChecksum - checksum to store with the card
     */
    public void updateCardData(String pAid, byte[] pData, String pChecksum) {
        // For an unknown card the MAC uses UNKNOWN as the state; the update then matches no row.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final EncryptedData encryptedData = encryptData(pData);

        checkState();
        reloadCache();
        final CacheEntry entry = cache.findEntry(pAid);

        int robustVal = CardState.UNKNOWN.getValue();
        if (entry != null) {
            robustVal = entry.getVersion();
        }

        String stateText = String.valueOf(robustVal);

        final String hashDat = (pAid)
                + pChecksum
                + stateText
                + ByteArray.of(encryptedData.getEncryptedData());

        byte[] mac = computeMac(hashDat);

        final SQLiteStatement stmt = db.compileStatement(decodeString(109, 318, '\0').intern());
        stmt.bindBlob(1, encryptedData.getEncryptedData());
        stmt.bindString(2, pChecksum);
        stmt.bindBlob(3, mac);
        stmt.bindString(4, pAid);
        stmt.executeUpdateDelete();
        stmt.clearBindings();

        cache.markStale();
    }

    /**
     * Returns the entry's checksum column, or null when the id is not in the store.
     */
    public String getCardLabel(String pCardId) {
        checkState();
        reloadCache();
        final CacheEntry entry = cache.findEntry(pCardId);
        if (entry != null) {
            return entry.getChecksum();
        }

        return null;
    }

    /**
     * Counts matching rows first so deleting a missing card returns quietly; a delete that removes
     * nothing after a positive count throws instead.
     */
    public void deleteCard(String pAid) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long count = DatabaseUtils.queryNumEntries(db, decodeString(19, 559, '\u1abe').intern(),
                "card_id = ? ", new String[] { pAid });

        if (count == 0) {
            return;
        }

        final SQLiteStatement stmt = db.compileStatement(decodeString(51, 578, '\u3295').intern());
        stmt.bindString(1, pAid);

        final int deleted = stmt.executeUpdateDelete();
        stmt.clearBindings();

        if (deleted == 0) {
            throw new LdeUncheckedException("Unable to update the database");
        }

        cache.markStale();
    }

    /**
     * Replaces the data of every listed card that is already stored, in a single transaction.
     *
     * @param pCardData - data to store, keyed by card id
     */
    public void updateCardDataBatch(HashMap<String, byte[]> pCardData) {
        // All updates share one transaction: setTransactionSuccessful is reached only if every
        // entry completes, so an exception rolls back every row. Ids not in the store are skipped,
        // and the store is marked stale in finally even on failure.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (final Map.Entry<String, byte[]> item : pCardData.entrySet()) {
                final EncryptedData encryptedData = encryptData(item.getValue());
                final SQLiteStatement stmt = db.compileStatement(decodeString(83, 629, '\u77cd').intern());
                final String key = item.getKey();

                checkState();
                // Nothing in the loop marks the store stale, so after the first pass reloadCache
                // returns at once and the entries come from one snapshot.
                reloadCache();
                final CacheEntry entry = cache.findEntry(key);
                if (entry != null) {
                    final String version = String.valueOf(entry.getVersion());
                    final String checksum = entry.getChecksum();
                    final byte[] data = encryptedData.getEncryptedData();

                    // Here the encrypted data enters the MAC as a hex string, the same form used
                    // by resignAll and verifyIntegrity.
                    final byte[] mac = computeMac(key
                            + checksum
                            + version
                            + ByteArray.of(data).toHexString());

                    stmt.bindBlob(1, data);
                    stmt.bindBlob(2, mac);
                    stmt.bindString(3, key);
                    stmt.executeUpdateDelete();
                    stmt.clearBindings();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            cache.markStale();
        }
    }

    /**
     * Checks each stored row with isTampered and stops at the first hit; the outcome is only
     * logged, not returned. With three rows where the second fails, the third is never checked.
     */
    @Override
    public void verifyIntegrity() {
        if (cache.needsReload()) {
            reloadCache();
        }

        boolean result = false;
        final List<CacheEntry> entries = cache.getEntries();
        // Iterates an array copy of the list taken at this point.
        for (final CacheEntry entry : entries.toArray(new CacheEntry[entries.size()])) {
            final String key = entry.getKey();
            final String version = String.valueOf(entry.getVersion());
            final String checksum = entry.getChecksum();
            final byte[] iv = entry.getIv();
            final byte[] value = entry.getValue();

            final String hashDat = key
                    + checksum
                    + version
                    + ByteArray.of(iv).toHexString();

            result = isTampered(decodeString(18, 300, '\ub88a').intern(), value, hashDat.getBytes());
            if (result) {
                break;
            }
        }

        final int mode = result ? CacheMode.TAMPERED : CacheMode.INTACT;
        if (mode == CacheMode.TAMPERED) {
            logger.infoLog("CardProfile Data Table | TAMPERED");
        }
    }

    /**
     * The version column holds the card state; an unknown id yields UNKNOWN's value.
     */
    public int getStateValue(final String pCardId) {
        checkState();
        reloadCache();

        final CacheEntry entry = cache.findEntry(pCardId);

        int retval = CardState.UNKNOWN.getValue();
        if (entry != null) {
            retval = entry.getVersion();
        }

        return retval;
    }

    /**
     * Re-encrypts and re-signs all stored card data with the supplied rollover parameters.
     *
     * @param pRolloverInfo - rollover info
     */
    public void resignAll(final KeyRolloverData pRolloverInfo)
            throws GeneralSecurityException {
        // Needs no checkState. Each row's IV column goes to the primary key's rolloverData with
        // the token and session keys, and the MAC comes from cryptoEngine with the rollover MAC
        // key rather than computeMac. Rows are updated one by one without a transaction, so if a
        // call throws partway, earlier rows stay rewritten and the store is not marked stale.
        reloadCache();
        for (final CacheEntry entry : cache.getEntries()) {
            final String key = entry.getKey();
            final String version = String.valueOf(entry.getVersion());
            final String checksum = entry.getChecksum();

            byte[] iv = entry.getIv();

            // re-encrypt the data
            final byte[] reEncryptedData = pRolloverInfo.getPrimary().rolloverData(pRolloverInfo.getTokenKey(),
                    pRolloverInfo.getSessionKey(), iv);

            // build the string to compute checksum
            final String value = key
                    + checksum
                    + version
                    + ByteArray.of(reEncryptedData).toHexString();

            // generate new checksum
            final byte[] mac = cryptoEngine.generateMac(pRolloverInfo.getMac(), value.getBytes());

            ByteArray.of(mac).toHexString();

            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final SQLiteStatement stmt = db.compileStatement(decodeString(83, 629, '\u77cd').intern());
            stmt.bindBlob(1, reEncryptedData);
            stmt.bindBlob(2, mac);
            stmt.bindString(3, key);
            stmt.executeUpdateDelete();
            stmt.clearBindings();
        }

        cache.markStale();
    }

    /**
     * Mixed into every character by decodeString; set once in the static initializer.
     */
    private static final long decodeKey;

    /**
     * Holds 712 characters; every decodeString call reads a slice of it.
     */
    private static final char[] decodeTable;

    // Decodes a string stored in the static character table
    private static String decodeString(int pLen, int pIdx0, char pIdx1) {
        // Reads pLen characters starting at pIdx0, so pIdx0 + pLen must not exceed 712; the call
        // with 126 and 84, for example, reads positions 84 to 209.
        final char[] decoded = new char[pLen];
        for (int i = 0; i < pLen; i++) {
            // i * decodeKey is a long, so the XOR is done in long arithmetic and the cast keeps
            // only the low 16 bits.
            decoded[i] = (char) (decodeTable[pIdx0 + i] ^ i * decodeKey ^ pIdx1);
        }
        return new String(decoded);
    }

    static {
        // Any failure while filling the table is rethrown unchanged, so class initialization fails
        // and the class cannot be used.
        try {
            final char[] array = new char[712];
            final ByteBuffer bbuf = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1"));
            bbuf.asCharBuffer().get(array, 0, 712);
            decodeTable = array;
            decodeKey = 3044755620636463018L;
        }
        catch(final Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * Generic erasure makes the cast unchecked, letting a checked exception escape without a
     * throws clause; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable pErr) throws T
    {
        throw (T)pErr;
    }
}
