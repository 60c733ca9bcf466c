/*
 * Migrates stored profile records from a fixed 45-byte blob layout to a new blob built from a list
 * of fields. One query reads every row into CardProfile objects held in memory. The cursor is then
 * closed, two embedded statements run, and each buffered profile is written back through a
 * compiled insert. The decode helper turns embedded int arrays into the query and statement text
 * used here.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.decoder.block.CharBlockDecoder;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import com.sylatix.upgrade.common.HexCodec;
import com.sylatix.upgrade.model.CardProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the legacy records, splits each stored blob into its fields, recreates
 * the tables and inserts every record again in the new blob layout. When there
 * are no legacy records the tables are only recreated.
 */
public final class LegacyRecordMigration implements DatabaseUpgradeStep {

    private final McbpLogger logger = McbpLoggerInstance.getInstance();

    @Override
    public final void upgrade(SQLiteDatabase db, Context context, DatabaseCrypto crypto) {
        List<CardProfile> profiles = new ArrayList<>();
        Cursor cursor = db.rawQuery(decode(new int[]{}, 64).intern(), null);

        if (cursor.moveToFirst()) {
            do {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex(decode(new int[]{}, 9).intern()));
                String name = cursor.getString(cursor.getColumnIndex(decode(new int[]{}, 10).intern()));

                // The blob layout by byte index is: 0 to 16 the id (17 bytes, so 34 upper-case hex
                // chars), 17 to 20 the cookie, 21 and 22 the version, 23 the key type, 24 to 31
                // the ciphertext, 32 and 33 the flags, 34 to 36 the checksum, 37 to 42 the public
                // key and 43 and 44 the signature. A blob shorter than 34 bytes fails on the flag
                // reads. A blob of 34 to 44 bytes gets zero-filled trailing fields, because
                // copyOfRange pads past the end.
                String concealmentTokenProfileId = HexCodec.encode(Arrays.copyOfRange(blob, 0, 17)).toUpperCase();
                byte[] dsrpCookie = Arrays.copyOfRange(blob, 17, 21);
                byte[] dsrpVersion = Arrays.copyOfRange(blob, 21, 23);
                byte keyType = blob[23];
                byte[] ciphertext = Arrays.copyOfRange(blob, 24, 32);
                // A flag counts as set only when its byte is exactly 1, so a byte of 2 reads as
                // false.
                boolean verified = blob[32] == 1;
                boolean enabled = blob[33] == 1;
                byte[] checksum = Arrays.copyOfRange(blob, 34, 37);
                byte[] publicKey = Arrays.copyOfRange(blob, 37, 43);
                byte[] signature = Arrays.copyOfRange(blob, 43, 45);

                profiles.add(new CardProfile(
                        concealmentTokenProfileId,
                        dsrpCookie,
                        dsrpVersion,
                        keyType,
                        ciphertext,
                        verified,
                        enabled,
                        checksum,
                        publicKey,
                        signature,
                        name));
            } while (cursor.moveToNext());

            // Every row is already held in profiles, so the cursor is closed before the statements
            // below run.
            cursor.close();

            decode(new int[]{}, 28).intern();

            db.execSQL(decode(new int[]{}, 42).intern());
            db.execSQL(decode(new int[]{}, 195).intern());

            for (CardProfile p : profiles) {
                // A new statement is compiled for each profile, and clearBindings after the insert
                // leaves it with no bound values.
                SQLiteStatement insertStatement = db.compileStatement(decode(new int[]{}, 129).intern());
                insertStatement.bindString(1, p.getProfileName());
                insertStatement.bindString(2, p.getDescription());
                insertStatement.bindString(3, HexCodec.encode(p.getSignature()).toUpperCase());
                insertStatement.bindString(4, HexCodec.encode(p.getNonce()).toUpperCase());
                insertStatement.bindBlob(5, new byte[0]);

                List<byte[]> values = new ArrayList<>();
                String profileName = p.getProfileName();
                // A non-empty name is hex-decoded after its first two characters are dropped. A
                // null or empty name gives an empty array.
                byte[] profileNameBytes = !(profileName == null || profileName.isEmpty() || profileName.equals(""))
                        ? (profileName.startsWith("") ? HexCodec.decode(profileName.substring(2)) : HexCodec.decode(profileName))
                        : new byte[0];
                values.add(profileNameBytes);

                // Fields go into the new blob in this order: name bytes, public key, key type,
                // enabled flag, verified flag, ciphertext, checksum. Enabled now comes before
                // verified. A missing array becomes zeros of a fixed width: 4, 6 and 2 bytes.
                values.add(p.getPublicKey() == null ? new byte[4] : p.getPublicKey());
                values.add(new byte[]{p.getKeyType()});
                values.add(p.isEnabled() ? new byte[]{(byte) 1} : new byte[]{(byte) 0});
                values.add(p.isVerified() ? new byte[]{(byte) 1} : new byte[]{(byte) 0});
                values.add(p.getCiphertext() == null ? new byte[6] : p.getCiphertext());
                values.add(p.getChecksum() == null ? new byte[2] : p.getChecksum());

                byte[] targetBlob = com.sylatix.mchipengine.profile.ProfileSet.concatenate(values);
                insertStatement.bindBlob(6, targetBlob);

                long success = insertStatement.executeInsert();
                insertStatement.clearBindings();

                // executeInsert returns -1 when the row was not inserted. The loop then stops with
                // an exception, and later profiles are not written.
                if (success == -1) {
                    throw new LdeUncheckedException(decode(new int[]{}, 29).intern());
                }
            }
            return;
        }
        // Reached only when the query returned no row. The same two statements run and nothing is
        // inserted.
        cursor.close();
        decode(new int[]{}, 40).intern();
        db.execSQL(decode(new int[]{}, 42).intern());
        db.execSQL(decode(new int[]{}, 195).intern());
    }

    private static int[] cipherKey = {};

    // Decodes an embedded string; every pair of ints carries a block of four chars.
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = (int[]) cipherKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharBlockDecoder.decode(block, key);
            int offset = i << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        return new String(result, 0, length);
    }

}
