/*
 * Applies one embedded SQL statement to the database and ignores the context and crypto arguments.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Runs a single embedded SQL statement inside a database transaction, so the
 * change is either applied completely or rolled back.
 */
public final class TransactionalSqlUpgrade implements DatabaseUpgradeStep {

    private final LogUtils logger;

    public TransactionalSqlUpgrade() {
        logger = LogUtils.getInstance(decode("").intern());
    }

    @Override
    public final void upgrade(SQLiteDatabase db, Context context, DatabaseCrypto crypto) {
        // If execSQL throws, setTransactionSuccessful is skipped. endTransaction in the finally
        // block then rolls the change back, and the exception still reaches the caller.
        db.beginTransaction();
        try {
            db.execSQL(decode("").intern());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static char key3 = '\udefa';
    private static char key1 = '\u3316';
    private static char key2 = '\u0b9a';
    private static char key0 = '\uc5a0';

    // Decodes an embedded string; the first decoded char holds the length of the result.
    private static String decode(String value) {
        char[] encrypted = value.toCharArray();
        char[] decrypted = new char[encrypted.length];
        char[] block = new char[2];

        // Input is read two chars at a time, so its length must be even. Char arithmetic wraps at
        // 65536: sum starts at 58224, becomes 17721 after one round and 42754 after two. In each
        // update the three sums are formed first and then combined by XOR, because + binds tighter
        // than ^.
        for (int i = 0; i < encrypted.length; i += 2) {
            block[0] = encrypted[i];
            int next = i + 1;
            block[1] = encrypted[next];
            char k0 = key0;
            char k1 = key1;
            char k2 = key2;
            char k3 = key3;
            char sum = '\ue370';
            for (int round = 0; round < 16; round++) {
                block[1] -= block[0] + sum ^ (block[0] << 4) + k2 ^ (block[0] >>> 5) + k3;
                block[0] -= block[1] + sum ^ (block[1] << 4) + k0 ^ (block[1] >>> 5) + k1;
                sum -= 40503;
            }
            decrypted[i] = block[0];
            decrypted[next] = block[1];
        }

        // The result is the length chars after the first, so that first char must not exceed the
        // input length minus one.
        char length = decrypted[0];

        return new String(decrypted, 1, length);
    }

}
