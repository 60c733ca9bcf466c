package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.upgrade.model.CardSessionData;
import com.sylatix.upgrade.model.KeyMaterial;
import com.sylatix.upgrade.model.TokenRecord;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Upgrade step that reads the rows of three tables, decrypts their protected columns, clears each
 * table and inserts the rows again with the protected columns encrypted anew.
 */
public final class CardDatabaseUpgrader4 implements DatabaseUpgradeStep {

  private static int flowCounter = 1;
  private static int flowToggle = 0;
  private final DatabaseUpgradeHelper upgradeHelper;
  private CardType cardType;

  public CardDatabaseUpgrader4(final DatabaseUpgradeHelper upgradeHelper) {
    this.upgradeHelper = upgradeHelper;
  }

  @Override
  public final void upgrade(final SQLiteDatabase database, final Context context, final
  DatabaseCrypto crypto) {
    cardType = new CardType(context, upgradeHelper, crypto);
    Cursor cursor =
        database.rawQuery(decodeString(87, '\u0000', 0).intern(), null);
    if ((!cursor.moveToFirst())) {
      cursor.close();
    } else {
      int cursorCount = cursor.getCount();
      KeyMaterial[] keyData = new KeyMaterial[cursorCount];
      int i = 0;
      do {
        try {
          keyData[i] = new KeyMaterial(cursor.getString(cursor.getColumnIndex(decodeString(7, '\u3a7f', 87).intern())), cursor
              .getString(cursor.getColumnIndex(decodeString(16, '\u0000', 94).intern())),
              cursor.getString(
                  cursor.getColumnIndex(decodeString(15, '\u0000', 110).intern())),

              CardType.values(cursor.getBlob
                  (cursor.getColumnIndex(decodeString(16, '\ube01', 125).intern())),
                  cardType.CardState())
          );
          i++;
        } catch (GeneralSecurityException | InvalidInput localException) {
          localException.printStackTrace();
        }
      } while ((cursor.moveToNext()));
      cursor.close();
      database.delete(decodeString(11, '\u0000', 141).intern(), null, null);
      for (i = 0; i < cursorCount; i++) {
        int sql = flowCounter + 123;
        flowToggle = sql % 128;
        int sqlParity = sql % 2;
        KeyMaterial keyMaterial = keyData[i];
        try {
          SQLiteStatement insert = database.compileStatement(decodeString(110, '\uba47', 152).intern());
          insert.bindBlob(1, cardType.valueOf(keyMaterial.getData()));
          insert.bindString(2, keyMaterial.getAlias());
          insert.bindString(3, keyMaterial.getName());
          insert.bindString(4, keyMaterial.getType());
          if ((insert.executeInsert()) == -1L) {
            throw new LdeUncheckedException(decodeString(30, '\u0000', 262).intern());
          }
        } catch (GeneralSecurityException | InvalidInput localException) {
          localException.printStackTrace();
        }
      }
    }
    cursor = database.rawQuery(decodeString(80, '\ufc2c', 292).intern(), null);
    int cursorCount = cursor.getCount();
    TokenRecord[] tokens = new TokenRecord[cursorCount];
    int counter;
    if ((cursor.moveToFirst())) {
      int tokenStart = flowToggle + 31;
      flowCounter = tokenStart % 128;
      counter = (int) (tokenStart % 2 == 0 ? 'H' : 'R');
      if (counter != 82) {
        counter = 1;
      } else {
        counter = 0;
      }
      do {
        try {
          tokens[counter] = new TokenRecord(cursor.getString(cursor.getColumnIndex(decodeString(7, '\u3a7f', 87).intern
              ())),
              CardType.values(cursor.getBlob(cursor.getColumnIndex(decodeString(9, '\u0000', 372)
                  .intern
                      ())), cardType.CardState()),
              cursor.getLong(cursor.getColumnIndex(decodeString(10, '\uee4a', 381).intern())),
              cursor.getLong(cursor.getColumnIndex(decodeString(14, '\u0000', 391).intern())));
          counter++;
          int tokenStep = flowCounter + 99;
          flowToggle = tokenStep % 128;
          int tokenStepParity = tokenStep % 2;
        } catch (GeneralSecurityException | InvalidInput localException1) {
          localException1.printStackTrace();
        }
      } while ((cursor.moveToNext()));
      int tokenEnd = flowToggle + 93;
      flowCounter = tokenEnd % 128;
      int totalTokens = (int) (tokenEnd % 2 == 0 ? 'V' : '\t');
      int i;
      if (totalTokens != 9) {
        cursor.close();
        totalTokens = 76;
        i = 8547;
      } else {
        cursor.close();
        totalTokens = 18;
        i = 405;
      }
      database.delete(decodeString(totalTokens, '\u0000', i).intern(), null, null);
      for (totalTokens = 0; (totalTokens < cursorCount); totalTokens++) {
        TokenRecord token = tokens[totalTokens];
        try {
          SQLiteStatement insert = database.compileStatement(decodeString(103, '\u0000', 423)
              .intern());
          insert.bindString(1, token.getTokenId());
          insert.bindBlob(2, cardType.valueOf(token.getTokenData()));
          insert.bindLong(3, token.getCreatedAt());
          insert.bindLong(4, token.getExpiresAt());
          long rowId = insert.executeInsert();
          insert.clearBindings();
          if ((rowId == -1L)) {
            throw new LdeUncheckedException(decodeString(29, '\u0000', 526).intern());
          }
        } catch (GeneralSecurityException | InvalidInput e) {
          e.printStackTrace();
        }
      }
    } else {
      cursor.close();
    }
    cursor = database.rawQuery(decodeString(108, '\uac8f', 555).intern(), null);
    if ((!cursor.moveToFirst())) {
      cursor.close();
      return;
    }
    int sessionStart = flowToggle + 115;
    flowCounter = sessionStart % 128;

    CardSessionData[] sessionData;
    int count;

    if (sessionStart % 2 == 0) {
      sessionData = new CardSessionData[cursor.getCount()];
      count = 1;
    } else {

      sessionData = new CardSessionData[cursor.getCount()];
      count = 0;

    }

    do {
      try {
        byte[] sessionKey = cursor.getBlob(cursor.getColumnIndex
            (decodeString(8, '\u0000', 663).intern()));
        String sessionId = cursor.getString(cursor.getColumnIndex(decodeString(6, '\u0000', 671).intern()));
        byte[] challenge = cursor.getBlob(cursor.getColumnIndex(decodeString(10, '\u0000', 677)
            .intern()));
        if (challenge != null) {
          challenge = CardType.values(challenge, cardType.CardState());
        }
        byte[] response = cursor.getBlob(cursor.getColumnIndex(decodeString(9, '\u0000', 687)
            .intern()));
        if (response != null) {
          response = CardType.values(response, cardType.CardState());
        }
        byte[] macKey = cursor.getBlob
            (cursor.getColumnIndex(decodeString(10, '\u75c6', 696).intern()));
        if (macKey != null) {
          int macKeyStart = flowCounter + 71;
          flowToggle = macKeyStart % 128;
          macKey = CardType.values(macKey, cardType.CardState());
          int macKeyEnd = flowCounter + 75;
          flowToggle = macKeyEnd % 128;
          int macKeyEndParity = macKeyEnd % 2;
        }
        byte[] merchantData = cursor.getBlob
            (cursor.getColumnIndex(decodeString(9, '\ue39e', 706).intern()));
        if (merchantData != null) {
          merchantData = CardType.values(merchantData, cardType.CardState());
        }
        byte[] ciphertext = cursor.getBlob(cursor.getColumnIndex(decodeString(3, '\u0000', 715).intern()));
        byte[] terminal = cursor.getBlob(cursor.getColumnIndex(decodeString(3, '\u0000', 718).intern()));
        String merchant = cursor.getString(cursor.getColumnIndex(decodeString(4, '\u0000', 721).intern()));
        String signature = cursor.getString(
            cursor.getColumnIndex(decodeString(7, '\u3a7f', 87).intern()));
        sessionData[count] = new CardSessionData(sessionKey, sessionId, challenge, response, macKey,
            merchantData, ciphertext, terminal, merchant, signature);
        count++;

      } catch (GeneralSecurityException | InvalidInput localException2) {
        localException2.printStackTrace();
      }
    } while (cursor.moveToNext());
    cursor.close();
    database.delete(decodeString(8, '\u0000', 725).intern(), null, null);

    count = sessionData.length;
    for (int i = 0; ((i < count ? 'C' : 7) == 'C'); i++) {

      CardSessionData sessionDatum = sessionData[i];

      try {

        SQLiteStatement insert = database.compileStatement(decodeString(152, '\u1e21', 733).intern());

        insert.bindBlob(1, sessionDatum.getSessionKey());
        insert.bindString(2, sessionDatum.getSessionId());

        if ((sessionDatum.getChallenge() == null)) {
        } else {

          insert.bindBlob(3, cardType.valueOf(sessionDatum.getChallenge()));

        }

        if ((sessionDatum.getResponse() == null)) {
        } else {

          insert.bindBlob(4, cardType.valueOf(sessionDatum.getResponse()));

        }

        if ((sessionDatum.getMacKey() == null)) {
        } else {

          insert.bindBlob(5, cardType.valueOf(sessionDatum.getMacKey()));

        }

        if ((sessionDatum.getMerchantData() == null)) {
        } else {

          insert.bindBlob(6, cardType.valueOf(sessionDatum.getMerchantData()));

        }

        insert.bindBlob(7, sessionDatum.getCiphertext());
        insert.bindBlob(8, sessionDatum.getTerminal());
        insert.bindString(9, sessionDatum.getMerchant());
        insert.bindString(10, sessionDatum.getSignature());

        long rowId = insert.executeInsert();
        insert.clearBindings();

        if ((rowId == -1L)) {
          throw new LdeUncheckedException(decodeString(25, '\u0000', 885).intern());
        }

      } catch (GeneralSecurityException | InvalidInput localException2) {
        localException2.printStackTrace();
      }

    }
  }

  /**
   * Decodes a string constant from the encoded table.
   *
   * @param qtyOfChars The amount of characters the returned string shall have.
   * @param xorStart   The character every decoded character is xored with.
   * @param offset     The offset into the encoded table to start from.
   * @return The decoded String.
   */
  private static String decodeString(final int qtyOfChars, final char xorStart, final int offset) {
    char[] chars = new char[qtyOfChars];
    int index = 0;
    while ((index < qtyOfChars)) {

      int i = flowCounter;
      int firstStep = i + 45;
      flowToggle = firstStep % 128;
      int firstParity = firstStep % 2;

      chars[index] = (char) (int) (encodedTable[offset + index] ^ index * decodeKey ^ xorStart);
      int secondStep = i + 85;
      flowToggle = secondStep % 128;
      int secondParity = secondStep % 2;

      index++;
    }
    return new String(chars);
  }

  private static char[] encodedTable;
  private static long decodeKey;
  /**
   * Contains the encoded String constants of this class.
   */
  static {
    try {
      encodedTable = new char[910];
      ByteBuffer
          .wrap(""
              .getBytes("ISO-8859-1"))
          .asCharBuffer().get(encodedTable, 0, 910);
      decodeKey = -132164614890335900L;
    } catch (Throwable e) {
      throw CardDatabaseUpgrader4.rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
