/*
 * Upgrades an encrypted card database in place. upgrade stores the database, the crypto object and
 * a new CardType helper in fields, then runs a fixed chain of table migrations, so the private
 * steps work only after upgrade has set those fields. Most steps read existing rows into a list of
 * mutable model objects, pass their encrypted blobs through cardType, close the cursor and run
 * fixed statements. They then write each row back with a MAC that computeMac derives from a string
 * built from the row's fields. Every SQL text, column name and log message comes from decodeString
 * over one shared static character table.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.utils.bytes.ByteDigest;
import com.sylatix.upgrade.model.mutable.MutableCardDetails;
import com.sylatix.upgrade.model.mutable.MutableCardInfo;
import com.sylatix.upgrade.model.mutable.MutableCredentials;
import com.sylatix.upgrade.model.mutable.MutableSessionInfo;
import com.sylatix.upgrade.model.mutable.MutableTokenInfo;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * upgrade overwrites the fields database, crypto and cardType on each call, and every private step
 * reads them, so one instance carries state from a single upgrade call.
 */
public final class CardDatabaseUpgrader2 implements DatabaseUpgradeStep
{
    // Rolling counters that steer a few branches; they carry no data.
    private static int stateSlot;
    private static int stateIndex = 1;
    /**
     * decodedChars is the character table that decodeString indexes, and decodeKey is the
     * multiplier it mixes in for each character position.
     */
    private static char[] decodedChars;
    private static long decodeKey;
    static {
        try {
            char[] chars = new char[3452];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3452);
            decodedChars = chars;
            decodeKey = 2908104470876114288L;
        } catch (Throwable ex) {
            // rethrow lets any Throwable, checked or not, leave the static initializer without
            // being declared.
            rethrow(ex);
        }
    }
    private final DatabaseUpgradeHelper upgradeHelper;
    private final LogUtils logger;
    /**
     * This field is null until upgrade assigns it, so the private steps must not run before that.
     */
    private SQLiteDatabase database;
    /**
     * computeMac uses this field for every MAC, so it must be set before any step writes rows.
     */
    private DatabaseCrypto crypto;
    private CardType cardType;

    public CardDatabaseUpgrader2(final DatabaseUpgradeHelper helper) {
        // The logger tag is produced by decodeString, like every other string in the class.
        logger = LogUtils.getInstance(decodeString(16, '\u994d', 0).intern());
        upgradeHelper = helper;
    }

    /**
     * Collects every row of one table into MutableSessionInfo objects and passes each key blob
     * through cardType. It then runs two statements and inserts each row again with an extra value
     * looked up by region and a MAC.
     */
    private void migrateCards() throws GeneralSecurityException {
        final Cursor rawQuery = database.rawQuery(decodeString(22, '\u5ab1', 1933).intern(), (String[]) null);
        // With no rows the same two statements at 63 and 64 still run, so they execute whether or
        // not data existed and nothing is inserted.
        if (!rawQuery.moveToFirst()) {
            stateSlot = (stateIndex + 75) % 128;
            if ((stateIndex + 75) % 2 != 0) {}
            rawQuery.close();
            logger.infoLog(decodeString(48, '\ud0c2', 1955).intern());
            database.execSQL(decodeString(29, '\u63ec', 2003).intern());
            database.execSQL(decodeString(269, '\ufbcf', 2032).intern());
            return;
        }
        final List<MutableSessionInfo> list = new ArrayList<MutableSessionInfo>();
        do {
            final MutableSessionInfo mutableSessionInfo = new MutableSessionInfo();
            mutableSessionInfo.setRegion(rawQuery.getString(rawQuery.getColumnIndex(decodeString(7, '\0', 785).intern())));
            mutableSessionInfo.setMaxAttempts((int)rawQuery.getLong(rawQuery.getColumnIndex(decodeString(3, '\0', 2301).intern())));
            // The stored blob is wrapped as DstDekEncryptedData and handed to cardType.valueOf,
            // and the bytes returned go to cardType.CardType, whose EncryptedData becomes the
            // row's new key.
            final byte[] upgradeCard1 = cardType.valueOf(new DstDekEncryptedData(rawQuery.getBlob(rawQuery.getColumnIndex(decodeString(3, '\ub06a', 2304).intern()))));
            ByteDigest.of(upgradeCard1).asString();
            mutableSessionInfo.setKey(cardType.CardType(upgradeCard1).getEncryptedData());
            mutableSessionInfo.setLabel(rawQuery.getString(rawQuery.getColumnIndex(decodeString(10, '\0', 2349).intern())));
            mutableSessionInfo.setUserId(rawQuery.getString(rawQuery.getColumnIndex(decodeString(6, '\0', 2359).intern())));
            mutableSessionInfo.setRetryCount((int)rawQuery.getLong(rawQuery.getColumnIndex(decodeString(10, '\0', 2365).intern())));
            list.add(mutableSessionInfo);
        } while (!rawQuery.moveToNext() == false);
        stateSlot = (stateIndex + 95) % 128;
        if ((stateIndex + 95) % 2 != 0) {}
        // The cursor is closed before the statements below run against the database it read.
        rawQuery.close();
        logger.infoLog(decodeString(36, '\ue2e8', 2375).intern());
        database.execSQL(decodeString(29, '\u63ec', 2003).intern());
        database.execSQL(decodeString(269, '\ufbcf', 2032).intern());
        final Iterator<MutableSessionInfo> iterator = list.iterator();
        long executeInsert;
        do {
            // The loop ends normally through this return once the list is exhausted. The only
            // other way out is the throw after the loop.
            if ((iterator.hasNext() ? 'L' : '#') != 'L') {
                return;
            }
            stateIndex = (stateSlot + 33) % 128;
            if ((stateSlot + 33) % 2 != 0) {}
            final MutableSessionInfo mutableSessionInfo2 = iterator.next();
            // A second parameterized query runs for each row, with the row's region as its single
            // argument. The value from its first row is kept, or null when it returns nothing.
            final Cursor rawQuery2 = database.rawQuery(decodeString(70, '\0', 3362).intern(), new String[] { mutableSessionInfo2.getRegion() });
            String string;
            if (rawQuery2.moveToFirst()) {
                string = rawQuery2.getString(rawQuery2.getColumnIndex(decodeString(20, '\0', 3432).intern()));
            }
            else {
                string = null;
            }
            rawQuery2.close();
            // The MAC input is a plain concatenation. For example, region "EU", user "u1", retry
            // 0, max 3, label "L", no lookup value and key digest "ab" give "EUu103Lnullab",
            // because StringBuilder appends a null String as "null" and ints in decimal.
            final byte[] computeMac = computeMac(new StringBuilder().append(mutableSessionInfo2.getRegion()).append(mutableSessionInfo2.getUserId()).append(mutableSessionInfo2.getRetryCount()).append(mutableSessionInfo2.getMaxAttempts()).append(mutableSessionInfo2.getLabel()).append(string).append(ByteDigest.of(mutableSessionInfo2.getKey()).asString()).toString());
            ByteDigest.of(computeMac).asString();
            // A fresh statement is compiled for each row, and its eight bind positions follow the
            // order below, not the MAC order.
            final SQLiteStatement compileStatement = database.compileStatement(decodeString(184, '\ubfa3', 2505).intern());
            compileStatement.bindString(1, mutableSessionInfo2.getRegion());
            compileStatement.bindString(2, mutableSessionInfo2.getUserId());
            compileStatement.bindLong(3, mutableSessionInfo2.getRetryCount());
            compileStatement.bindLong(4, mutableSessionInfo2.getMaxAttempts());
            compileStatement.bindString(5, mutableSessionInfo2.getLabel());
            compileStatement.bindBlob(6, mutableSessionInfo2.getKey());
            compileStatement.bindString(7, string);
            compileStatement.bindBlob(8, computeMac);
            executeInsert = compileStatement.executeInsert();
            compileStatement.clearBindings();
        } while (executeInsert != -1L);
        throw new LdeUncheckedException(decodeString(29, '\u1e71', 550).intern());
    }
    
    /**
     * Runs three statements first and then rewrites existing rows in place with
     * executeUpdateDelete instead of reinserting them.
     */
    private void updateEncryptedRows() throws GeneralSecurityException {
        // These three statements run before the query, so they take effect even when the query
        // later finds no rows.
        database.execSQL(decodeString(49, '\uc80c', 37).intern());
        database.execSQL(decodeString(58, '\u818f', 86).intern());
        database.execSQL(decodeString(69, '\u9bd6', 144).intern());
        final Cursor rawQuery = database.rawQuery(decodeString(25, '\ue1a4', 213).intern(), null);
        // When the query returns no rows nothing is rewritten, and the method only closes the
        // cursor.
        if ((rawQuery.moveToFirst() ? 'M' : 'N') == 'N') {
            stateIndex = (stateSlot + 75) % 128;
            if ((stateSlot + 75) % 2 == 0) {
                rawQuery.close();
                // Deliberate null dereference on this counter state
                ((CardDatabaseUpgrader2) null).superHashCode();
                return;
            }
            rawQuery.close();
            return;
        }
        final List<MutableCredentials> list = new ArrayList<MutableCredentials>();
        do {
            final MutableCredentials mutableCredentials = new MutableCredentials();
            final String string = rawQuery.getString(rawQuery.getColumnIndex(decodeString(16, '\0', 238).intern()));
            final String string2 = rawQuery.getString(rawQuery.getColumnIndex(decodeString(15, '\uf9bc', 254).intern()));
            final byte[] blob = rawQuery.getBlob(rawQuery.getColumnIndex(decodeString(16, '\0', 269).intern()));
            ByteDigest.of(blob).asString();
            // As in the other steps, the blob goes through valueOf as DstDekEncryptedData and then
            // through CardType, and the result becomes the secret.
            final byte[] upgradeCard = cardType.valueOf(new DstDekEncryptedData(blob));
            ByteDigest.of(upgradeCard).asString();
            final EncryptedData card = cardType.CardType(upgradeCard);
            mutableCredentials.setName(string);
            mutableCredentials.setSecret(card.getEncryptedData());
            mutableCredentials.setIssuer(string2);
            list.add(mutableCredentials);
        } while ((rawQuery.moveToNext() ? 52 : 2) != 2);
        stateIndex = (stateSlot + 57) % 128;
        if ((stateSlot + 57) % 2 != 0) {}
        rawQuery.close();
        for (final MutableCredentials mutableCredentials2 : list) {
            final SQLiteStatement compileStatement = database.compileStatement(decodeString(86, '\0', 392).intern());
            // The secret is uppercased only inside the MAC input. For example, name "n" and secret
            // "ab12" contribute "nAB12", and the issuer's digest string follows.
            final byte[] computeMac = computeMac(new StringBuilder().append(mutableCredentials2.getName()).append(mutableCredentials2.getSecret().toUpperCase()).append(ByteDigest.of(mutableCredentials2.getIssuer()).asString()).toString());
            ByteDigest.of(computeMac).asString();
            compileStatement.bindBlob(1, mutableCredentials2.getIssuer());
            compileStatement.bindBlob(2, computeMac);
            // The unmodified secret is bound as the third parameter, after the issuer and the MAC.
            compileStatement.bindString(3, mutableCredentials2.getSecret());
            final long executeUpdateDelete = compileStatement.executeUpdateDelete();
            compileStatement.clearBindings();
            // Any result of -1 stops the step with the shared failure exception, and rows updated
            // before it stay changed.
            if (executeUpdateDelete == -1L) {
                throw new LdeUncheckedException(decodeString(29, '\u1e71', 550).intern());
            }
            stateSlot = (stateIndex + 23) % 128;
            if ((stateIndex + 23) % 2 != 0) {}
        }
    }

    /**
     * Follows the same read, close, run two statements, reinsert pattern as migrateCards, for
     * MutableCardDetails rows whose key blob is passed through cardType.
     */
    private void migrateKeyRecords() throws GeneralSecurityException {
        final Cursor rawQuery = database.rawQuery(decodeString(35, '\u9213', 2715).intern(), null);
        // On an empty result the two statements still run, the same ones used at 203 and 204, and
        // no rows are inserted.
        if ((rawQuery.moveToFirst() ? 27 : 6) == 6) {
            stateSlot = (stateIndex + 85) % 128;
            if ((stateIndex + 85) % 2 != 0) {}
            rawQuery.close();
            database.execSQL(decodeString(42, '\0', 2791).intern());
            database.execSQL(decodeString(233, '\u0e4c', 2833).intern());
            return;
        }
        final List<MutableCardDetails> list = new ArrayList<MutableCardDetails>();
        do {
            final MutableCardDetails mutableCardDetails = new MutableCardDetails();
            final String string = rawQuery.getString(rawQuery.getColumnIndex(decodeString(7, '\0', 785).intern()));
            final String string2 = rawQuery.getString(rawQuery.getColumnIndex(decodeString(12, '\ucd58', 3066).intern()));
            final String string3 = rawQuery.getString(rawQuery.getColumnIndex(decodeString(14, '\0', 3078).intern()));
            final String string4 = rawQuery.getString(rawQuery.getColumnIndex(decodeString(10, '\0', 2349).intern()));
            final byte[] blob = rawQuery.getBlob(rawQuery.getColumnIndex(decodeString(16, '\0', 3092).intern()));
            final byte[] upgradeCard = cardType.valueOf(new DstDekEncryptedData(blob));
            ByteDigest.of(upgradeCard).asString();
            final EncryptedData card = cardType.CardType(upgradeCard);
            mutableCardDetails.setExpiry(string);
            mutableCardDetails.setSerial(string2);
            mutableCardDetails.setOwnerName(string3);
            mutableCardDetails.setAlias(string4);
            mutableCardDetails.setKey(card.getEncryptedData());
            list.add(mutableCardDetails);
        } while ((rawQuery.moveToNext() ? 'M' : 'N') == 'M');
        stateIndex = (stateSlot + 15) % 128;
        if ((stateSlot + 15) % 2 != 0) {}
        rawQuery.close();
        database.execSQL(decodeString(42, '\0', 2791).intern());
        database.execSQL(decodeString(233, '\u0e4c', 2833).intern());
        for (final MutableCardDetails mutableCardDetails2 : list) {
            final SQLiteStatement compileStatement = database.compileStatement(decodeString(137, '\0', 3143).intern());
            // This decoded constant is both bound as the fifth parameter and placed in the MAC
            // input between owner name and alias. The token path in upgrade uses the same
            // constant.
            final String intern = decodeString(3, '\u1067', 914).intern();
            // The MAC input order is expiry, owner name, constant, alias, then key digest, which
            // differs from the bind order below.
            final byte[] computeMac = computeMac(new StringBuilder().append(mutableCardDetails2.getExpiry()).append(mutableCardDetails2.getOwnerName()).append(intern).append(mutableCardDetails2.getAlias()).append(ByteDigest.of(mutableCardDetails2.getKey()).asString()).toString());
            ByteDigest.of(computeMac).asString();
            compileStatement.bindString(1, mutableCardDetails2.getExpiry());
            compileStatement.bindString(2, mutableCardDetails2.getOwnerName());
            compileStatement.bindBlob(3, mutableCardDetails2.getKey());
            compileStatement.bindString(4, mutableCardDetails2.getAlias());
            compileStatement.bindString(5, intern);
            compileStatement.bindBlob(6, computeMac);
            final long executeInsert = compileStatement.executeInsert();
            compileStatement.clearBindings();
            // A failed insert throws at once, so rows already inserted by earlier iterations
            // remain.
            if (executeInsert == -1L) {
                throw new LdeUncheckedException(decodeString(29, '\u1e71', 550).intern());
            }
            stateSlot = (stateIndex + 19) % 128;
            if ((stateIndex + 19) % 2 != 0) {}
        }
    }

    @Override
    public final void upgrade(final SQLiteDatabase database, final Context context, final DatabaseCrypto crypto) {
        // A new CardType is built for each call from the context, the helper and the crypto
        // object. Every later blob conversion goes through it.
        cardType = new CardType(context, upgradeHelper, crypto);
        this.database = database;
        this.crypto = crypto;
        // Only GeneralSecurityException is caught and printed, so such a failure skips the
        // remaining steps silently. LdeUncheckedException and other runtime exceptions propagate
        // to the caller.
        try {
            final Cursor rawQuery = this.database.rawQuery(decodeString(35, '\uf72e', 1020).intern(), (String[])null);
            if (rawQuery.moveToFirst()) {
                // Only the last row's value is carried over
                EncryptedData card2;
                do {
                    final String string = rawQuery.getString(rawQuery.getColumnIndex(decodeString(10, '\ubb5d', 1207).intern()));
                    // The column is read as a String and encoded with the platform default charset
                    // before conversion.
                    card2 = cardType.CardType(string.getBytes());
                } while (rawQuery.moveToNext());
                rawQuery.close();
                logger.infoLog(decodeString(34, '\0', 1223).intern());
                // Both branches run these same two statements, so they execute whether or not the
                // query found rows.
                this.database.execSQL(decodeString(42, '\u90a7', 1091).intern());
                this.database.execSQL(decodeString(74, '\u9604', 1133).intern());
                final SQLiteStatement compileStatement = this.database.compileStatement(decodeString(79, '\u92b5', 1257).intern());
                // The MAC covers the digest string of the encrypted bytes, not the raw bytes. The
                // same bytes are then bound as the first parameter.
                final byte[] computeMac = this.computeMac(ByteDigest.of(card2.getEncryptedData()).asString());
                compileStatement.bindBlob(1, card2.getEncryptedData());
                compileStatement.bindBlob(2, computeMac);
                final long executeInsert = compileStatement.executeInsert();
                compileStatement.clearBindings();
                if (executeInsert == -1L) {
                    throw new LdeUncheckedException(decodeString(29, '\u1e71', 550).intern());
                }
            }
            else {
                stateSlot = (stateIndex + 7) % 128;
                if ((stateIndex + 7) % 2 != 0) {}
                rawQuery.close();
                logger.infoLog(decodeString(36, '\0', 1055).intern());
                this.database.execSQL(decodeString(42, '\u90a7', 1091).intern());
                this.database.execSQL(decodeString(74, '\u9604', 1133).intern());
            }
            // migrateAccountRecords runs this same query again later.
            final Cursor rawQuery2 = this.database.rawQuery(decodeString(32, '\u31cd', 604).intern(), (String[])null);
            if (rawQuery2.moveToFirst()) {
                final List<MutableTokenInfo> list = new ArrayList<MutableTokenInfo>();
                do {
                    final MutableTokenInfo mutableTokenInfo = new MutableTokenInfo();
                    mutableTokenInfo.setTokenName(rawQuery2.getString(rawQuery2.getColumnIndex(decodeString(7, '\0', 785).intern())));
                    final byte[] blob = rawQuery2.getBlob(rawQuery2.getColumnIndex(decodeString(11, '\0', 792).intern()));
                    // Token blobs go straight to cardType.CardType without the valueOf step that
                    // the other tables use.
                    mutableTokenInfo.setTokenValue(this.cardType.CardType(blob).getEncryptedData());
                    list.add(mutableTokenInfo);
                } while (rawQuery2.moveToNext());
                rawQuery2.close();
                // This statement runs once before any token is inserted. The even-parity branch of
                // the empty case runs the same one.
                this.database.execSQL(decodeString(149, '\u95a5', 636).intern());
                for (final MutableTokenInfo mutableTokenInfo2 : list) {
                    final SQLiteStatement compileStatement = this.database.compileStatement(decodeString(111, '\0', 803).intern());
                    final String intern = decodeString(3, '\u1067', 914).intern();
                    final byte[] computeMac = this.computeMac(new StringBuilder().append(mutableTokenInfo2.getTokenName()).append(intern).append(ByteDigest.of(mutableTokenInfo2.getTokenValue()).asString()).toString());
                    ByteDigest.of(computeMac).asString();
                    compileStatement.bindBlob(1, mutableTokenInfo2.getTokenValue());
                    compileStatement.bindString(2, intern);
                    compileStatement.bindBlob(3, computeMac);
                    compileStatement.bindString(4, mutableTokenInfo2.getTokenName());
                    final long executeInsert2 = compileStatement.executeInsert();
                    compileStatement.clearBindings();
                    if (executeInsert2 == -1L) {
                        throw new LdeUncheckedException(decodeString(29, '\u1e71', 550).intern());
                    }
                    stateIndex = (stateSlot + 77) % 128;
                    if ((stateSlot + 77) % 2 != 0) {}
                }
            }
            else {
                stateSlot = (stateIndex + 83) % 128;
                final String s;
                // In the empty case the statement to run is chosen by the parity of stateIndex
                // plus 83.
                if ((stateIndex + 83) % 2 != 0) {
                    rawQuery2.close();
                    s = decodeString(15468, '\u95a5', 14039).intern();
                }
                else {
                    rawQuery2.close();
                    s = decodeString(149, '\u95a5', 636).intern();
                }
                this.database.execSQL(s);
            }
            // The steps run in this order. A GeneralSecurityException in one step prevents all
            // later ones.
            this.updateEncryptedRows();
            this.migrateAccountRecords();
            this.migrateCards();
            this.migrateKeyRecords();
        }
        catch (GeneralSecurityException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns crypto.generateMac over the platform-default-charset bytes of s, and also advances
     * the static counters.
     */
    private byte[] computeMac(final String s) throws GeneralSecurityException {
        stateIndex = (stateSlot + 95) % 128;
        byte[] generateMac;
        try {
            generateMac = this.crypto.generateMac(s.getBytes());
        }
        catch (GeneralSecurityException cause) {
            // The security failure is rewrapped in a new GeneralSecurityException, keeping the
            // original as its cause.
            throw new GeneralSecurityException(cause);
        }
        stateIndex = (stateSlot + 57) % 128;
        return generateMac;
    }
    
    // Decodes n characters of the packed table starting at n2, keyed by c
    private static String decodeString(final int n, final char c, final int n2) {
        final char[] array = new char[n];
        int i = 0;
        while (i < n) {
            stateIndex = (stateSlot + 7) % 128;
            // The arithmetic is done in long and cast to char, so only the low 16 bits remain. At
            // i = 0 the key term vanishes and the result is the table entry XOR c, and passing c =
            // '\0' leaves only the table and key terms. Indices n2 to n2 + n - 1 must fall inside
            // the 3452-entry table, or an ArrayIndexOutOfBoundsException follows.
            array[i] = (char)(CardDatabaseUpgrader2.decodedChars[n2 + i] ^ i * CardDatabaseUpgrader2.decodeKey ^ c);
            ++i;
            stateSlot = (stateIndex + 101) % 128;
        }
        return new String(array);
    }

    /**
     * Reads rows into MutableCardInfo objects, passes each payload blob through cardType, runs two
     * statements and reinserts each row with a MAC.
     */
    private void migrateAccountRecords() throws GeneralSecurityException {
        final ArrayList<MutableCardInfo> list = new ArrayList<MutableCardInfo>();
        final Cursor rawQuery = database.rawQuery(decodeString(32, '\u31cd', 604).intern(), null);
        // With no rows the two statements at 347 and 348 still run, the same ones as at 365 and
        // 366, and nothing is inserted.
        if ((rawQuery.moveToFirst() ? 26 : 78) != 26) {
            rawQuery.close();
            logger.infoLog(decodeString(37, '\0', 1358).intern());
            database.execSQL(decodeString(39, '\u4f7c', 1395).intern());
            database.execSQL(decodeString(178, '\u869f', 1434).intern());
            return;
        }
        do {
            final MutableCardInfo mutableCardInfo = new MutableCardInfo();
            mutableCardInfo.setOwner(rawQuery.getString(rawQuery.getColumnIndex(decodeString(7, '\0', 785).intern())));
            // The long code is stored as its decimal string and parsed back at bind time. For
            // example 42 becomes "42" and then 42 again.
            mutableCardInfo.setCode(String.valueOf(rawQuery.getLong(rawQuery.getColumnIndex(decodeString(10, '\0', 1612).intern()))));
            mutableCardInfo.setTitle(rawQuery.getString(rawQuery.getColumnIndex(decodeString(15, '\0', 1622).intern())));
            final byte[] upgradeCard = cardType.valueOf(new DstDekEncryptedData(rawQuery.getBlob(rawQuery.getColumnIndex(decodeString(9, '\0', 1637).intern()))));
            ByteDigest.of(upgradeCard).asString();
            mutableCardInfo.setPayload(cardType.CardType(upgradeCard).getEncryptedData());
            list.add(mutableCardInfo);
        } while ((rawQuery.moveToNext() ? 'L' : '*') == 'L');
        stateIndex = (stateSlot + 39) % 128;
        if ((stateSlot + 39) % 2 != 0) {}
        rawQuery.close();
        logger.infoLog(decodeString(25, '\ubf27', 1675).intern());
        database.execSQL(decodeString(39, '\u4f7c', 1395).intern());
        database.execSQL(decodeString(178, '\u869f', 1434).intern());
        for (final MutableCardInfo mutableCardInfo2 : list) {
            final SQLiteStatement compileStatement = database.compileStatement(decodeString(126, '\0', 1700).intern());
            // The MAC input order is owner, title, code, then payload digest, while the bind order
            // below is owner, payload, code, title, MAC.
            final byte[] computeMac = computeMac(new StringBuilder().append(mutableCardInfo2.getOwner()).append(mutableCardInfo2.getTitle()).append(mutableCardInfo2.getCode()).append(ByteDigest.of(mutableCardInfo2.getPayload()).asString()).toString());
            ByteDigest.of(computeMac).asString();
            compileStatement.bindString(1, mutableCardInfo2.getOwner());
            compileStatement.bindBlob(2, mutableCardInfo2.getPayload());
            compileStatement.bindLong(3, Long.parseLong(mutableCardInfo2.getCode()));
            compileStatement.bindString(4, mutableCardInfo2.getTitle());
            compileStatement.bindBlob(5, computeMac);
            final long executeInsert = compileStatement.executeInsert();
            compileStatement.clearBindings();
            if (executeInsert == -1L) {
                throw new LdeUncheckedException(decodeString(29, '\u1e71', 550).intern());
            }
        }
        stateSlot = (stateIndex + 61) % 128;
        if ((stateIndex + 61) % 2 != 0) {}
    }

    /**
     * The cast to the inferred type parameter T is unchecked, so callers can throw a checked
     * exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Returns Object.hashCode for this instance, bypassing any override in the class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
