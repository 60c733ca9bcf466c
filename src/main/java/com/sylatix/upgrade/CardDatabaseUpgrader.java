/*
 * Migrates stored tokens to a new format: upgrade reads every row through a cursor, decrypts each
 * blob with a key derived from the device's ANDROID_ID through LegacyDatabaseCipher, and converts
 * it to DatabaseState bytes according to profileType. It then deletes the old rows and inserts
 * each converted record, encrypted again with a key derived the same way. All SQL and column names
 * come from decodeString, which also advances the static counters lastIndex and currentIndex that
 * upgrade updates between steps. Records are held in a TokenRecord array between the read pass and
 * the write pass.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.impl.PacketImpl;
import com.sylatix.upgrade.api.Packet;
import com.sylatix.upgrade.card.CardProfile;
import com.sylatix.upgrade.card.ProfileConverter;
import com.sylatix.upgrade.model.TokenRecord;
import com.sylatix.upgrade.profile.DigitizedCardProfile;
import com.sylatix.upgrade.snapshot.DatabaseState;
import com.sylatix.upgrade.util.type.ModuleSeries;

import java.security.GeneralSecurityException;

/**
 * This class is responsible for upgrading the former LDE storage to the new one.
 */

public final class CardDatabaseUpgrader implements DatabaseUpgradeStep {

    /**
     * Static counters shared by every instance; both decodeString and upgrade overwrite them.
     */
    private static int lastIndex;
    private static int currentIndex = 1;
    /**
     * Characters that decodeString reads, starting at the index it is given.
     */
    private static char[] charTable = {};
    private static long xorKey = -2633170895926038414L;
    /**
     * Cipher helper for the current upgrade call, replaced at the start of each call.
     */
    private LegacyDatabaseCipher cardType;
    /**
     * Selects the conversion path: this value minus one indexes ModuleSeries.values().
     */
    private int profileType;
    /**
     * Handed to LegacyDatabaseCipher, which takes the MPA key from it when deriving keys.
     */
    private final DatabaseUpgradeHelper upgradeHelper;

    /**
     * Constructor.
     *
     * @param profileType   type of the stored card profiles, one above the ordinal of {@link ModuleSeries}
     * @param upgradeHelper instance of the {@link DatabaseUpgradeHelper}
     */
    public CardDatabaseUpgrader(int profileType, DatabaseUpgradeHelper upgradeHelper) {
        this.profileType = profileType;
        this.upgradeHelper = upgradeHelper;
    }


    /**
     * Builds a string of stringLength chars in which char j is charTable[encryptIndex + j] XORed
     * with j times xorKey and with pKey, keeping the low 16 bits of the long result. For example,
     * stringLength 7 with encryptIndex 80 reads entries 80 to 86.
     */
    private static String decodeString(final int stringLength, final char pKey, final int encryptIndex) {
        final int startCounter = lastIndex + 77;
        currentIndex = startCounter % 128;
        final char[] chars = new char[stringLength];
        for (int j = 0; j < stringLength; ++j) {
            lastIndex = (currentIndex + 117) % 128;
            chars[j] = (char) (charTable[encryptIndex + j] ^ j * xorKey ^ pKey);
        }
        final String s = new String(chars);
        final int endCounter = currentIndex + 49;
        lastIndex = endCounter % 128;
        // Deliberately fails with a NullPointerException when the counter check is odd
        if (endCounter % 2 != 0) {
            ((CardDatabaseUpgrader) null).superHashCode();
        }
        return s;

    }

    /**
     * Reads the stored tokens, converts and re-encrypts them, and writes them back to the database.
     *
     * @param database instance of the {@link SQLiteDatabase}
     * @param context  instance of the {@link Context}
     * @param crypto   instance of the {@link DatabaseCrypto}
     */
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto crypto) {

        cardType = new LegacyDatabaseCipher(context, upgradeHelper, crypto);
        // The cursor count sizes the record array up front; rows that fail leave null slots at its
        // end, because recordIndex only advances on success.
        Cursor cursor = database.rawQuery(decodeString(80, '\0', 0).intern(), null);
        int recordCount = cursor.getCount();
        TokenRecord[] tokenRecords = new TokenRecord[recordCount];

        // With no rows, nothing is deleted or inserted, and only the final counter update runs.
        if (cursor.moveToFirst()) {
            lastIndex = (currentIndex + 23) % 128;
            int recordIndex = 0;
            do {
                try {
                    String tokenID = cursor.getString(cursor.getColumnIndex(decodeString(7, '\ubcc8', 80).intern()));
                    byte[] pEncryptedData = cursor.getBlob(cursor.getColumnIndex(decodeString(9, '\0', 87).intern()));
                    // The key is derived again for each row from ANDROID_ID, the helper's MPA key
                    // and the stored random string.
                    byte[] pKey = cardType.androidIdKey();
                    byte[] rawBytes = LegacyDatabaseCipher.decryptDefault(pEncryptedData, pKey);
                    long expiredAt = cursor.getLong(cursor.getColumnIndex(decodeString(10, '\0', 96).intern()));
                    long createdAt = cursor.getLong(cursor.getColumnIndex(decodeString(14, '\ub526', 106).intern()));
                    byte[] bytesFromPacket;
                    // Both conversion paths end by serializing a DatabaseState built from a
                    // Packet.
                    switch (ModuleSeries.values()[profileType - 1]) {
                        case FIRST:
                            Packet firstPacket = ProfileConverter.fromProfile(DigitizedCardProfile.valueOf(rawBytes));
                            DatabaseState databaseState = new DatabaseState(firstPacket);
                            bytesFromPacket = databaseState.toBytes();
                            break;
                        case SECOND:
                            Packet newPacket = CardProfile.adapt(PacketImpl.deserialize(rawBytes));
                            DatabaseState newDbState = new DatabaseState(newPacket);
                            bytesFromPacket = newDbState.toBytes();
                            break;
                        default:
                            bytesFromPacket = null;
                            break;
                    }
                    // The constructor takes the expiry before the creation time; the insert below
                    // reads both back by getter.
                    tokenRecords[recordIndex] = new TokenRecord(tokenID, bytesFromPacket, expiredAt, createdAt);
                    recordIndex++;
                } catch (final GeneralSecurityException | InvalidInput generalSecurityException) {
                    generalSecurityException.printStackTrace();
                }
            } while (cursor.moveToNext());

            final int deleteCounter = lastIndex + 117;
            currentIndex = deleteCounter % 128;
            int pIndex;
            if (deleteCounter % 2 == 0) {
                // From the delete on, the records exist only in tokenRecords until they are
                // inserted.
                cursor.close();
                database.delete(decodeString(108, '\u91d8', 98).intern(), null, null);
                pIndex = 1;
            } else {
                cursor.close();
                database.delete(decodeString(18, '\u91d8', 120).intern(), null, null);
                pIndex = 0;
            }
            for (; pIndex < recordCount; ++pIndex) {
                currentIndex = (lastIndex + 75) % 128;

                TokenRecord token = tokenRecords[pIndex];
                // Null slots are rows that failed in the read pass.
                if (token == null) {
                    continue;
                }

                try {
                    SQLiteStatement statement = database.compileStatement(decodeString(103, '\0', 138).intern());
                    // Bind positions must follow the placeholder order of the compiled statement:
                    // id, encrypted data, creation time, then expiry time.
                    statement.bindString(1, token.getTokenId());

                    // The data is encrypted with a freshly derived ANDROID_ID key, which
                    // encryptBytes zeroes afterwards.
                    statement.bindBlob(2, cardType.encryptBytes(token.getTokenData()));

                    statement.bindLong(3, token.getCreatedAt());

                    statement.bindLong(4, token.getExpiresAt());

                    final long rowID = statement.executeInsert();
                    statement.clearBindings();
                    // executeInsert returns -1 when no row was written. LdeUncheckedException is
                    // not one of the caught types, so it ends the upgrade and leaves the remaining
                    // records unwritten.
                    if (rowID == -1L) {
                        throw new LdeUncheckedException(decodeString(29, '\u78a2', 241).intern());
                    }
                } catch (final GeneralSecurityException | InvalidInput generalSecurityException) {
                    generalSecurityException.printStackTrace();
                }

            }
        }
        currentIndex = (lastIndex + 1) % 128;
    }

    /**
     * Returns Object.hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
