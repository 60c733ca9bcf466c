package com.sylatix.mpsdk.database2;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.cardmodel.PaymentData2;
import com.sylatix.mpsdk.database.mode.CacheMode;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Transaction Logs Data Table
 */

 public final class TransactionLogStore extends DataTableBase {

     private static int rotationCounter = 1;
     private static int rotationIndex = 0;
     private static char[] encodedChars;
     private static long xorKey;
    private final int minEntries;

    /**
     * Character table used by decodeString.
     */
    static {
        try {
            char[] chars = new char[1048];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1048);
            encodedChars = chars;
            xorKey = 4464692714917160594L;
        } catch (UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public TransactionLogStore(DatabaseEnvironment database, int minEntries) {
        super(database);
        this.minEntries = minEntries;
    }

    /**
     * Method that returns the contents of the database table
     *
     * @return : database contents in a List object
     */
    private List<PaymentData2> loadEntries() {
        Cursor cursor = this.databaseHelper.getReadableDatabase().rawQuery(decodeString(30, '\u0000', 129).intern(), null);
        List<PaymentData2> entries = new ArrayList<>();
        if((cursor.moveToFirst() ? 'a' : 'Z') == 'a') {
            while (!cursor.isAfterLast()) {
                PaymentData2 paymentData = new PaymentData2();
                String cardNumber = cursor.getString(cursor.getColumnIndex(decodeString(7, '\u5efe', 159).intern()));
                String entryId = cursor.getString(cursor.getColumnIndex(decodeString(18, '\u35d3', 166).intern()));
                String merchant = cursor.getString(cursor.getColumnIndex(decodeString(14, '\u0000', 184).intern()));
                String expiry = cursor.getString(cursor.getColumnIndex(decodeString(10, '\u3adb', 198).intern()));
                String cardholderName = cursor.getString(cursor.getColumnIndex(decodeString(11, '\u0af5', 208).intern()));
                byte[] payload = cursor.getBlob(cursor.getColumnIndex(decodeString(16, '\u1cd4', 91).intern()));
                byte[] cryptogram = cursor.getBlob(cursor.getColumnIndex(decodeString(8, '\u0000', 219).intern()));
                paymentData.setCardNumber(cardNumber);
                paymentData.setCurrency(entryId);
                paymentData.setMerchant(merchant);
                paymentData.setExpiry(expiry);
                paymentData.setCardholderName(cardholderName);
                paymentData.setPayload(payload);
                paymentData.setCryptogram(cryptogram);
                entries.add(paymentData);
                cursor.moveToNext();
            }
        }
        cursor.close();
        rotationIndex = (rotationCounter + 119) % 128;
        return entries;
    }

    /**
     * Empties all the data of the table
     */
    public final void clearAll() {
        rotationIndex = (rotationCounter + 123) % 128;
        this.databaseHelper.getWritableDatabase().delete(decodeString(16, '\uf42f', 302).intern(), null, null);
        rotationIndex = (rotationCounter + 11) % 128;
    }

     @Override
     public final void onActivate() {
         rotationCounter = (rotationIndex + 29) % 128;
         super.onActivate();
         rotationIndex = (rotationCounter + 125) % 128;
         if (rotationIndex % 2 != 0) {
             ((Object) null).hashCode();
         }
     }

    @Override
     public final void onDeactivate()
     {
         rotationIndex = (rotationCounter + 61) % 128;

         super.onDeactivate();
         rotationIndex = (rotationCounter + 79) % 128;
     }

    @Override
    public final void verifyIntegrity() {
        int status;
        List<PaymentData2> loadEntries = loadEntries();
        int size = loadEntries.size();
        if(size <= 0){
            status = CacheMode.VALUE_TWO;
        } else {
            int index = rotationIndex;
            rotationCounter = (index + 7) % 128;
            rotationCounter = (index + 65) % 128;

            int i = 0;
            boolean tampered = false;
            while (i < size) {
                String cardNumber = loadEntries.get(i).getCardNumber();
                String expiry = loadEntries.get(i).getExpiry();
                String merchant = loadEntries.get(i).getMerchant();
                String cardholderName = loadEntries.get(i).getCardholderName();
                String hexString = ByteArray.of(loadEntries.get(i).getPayload()).toHexString();
                byte[] cryptogram = loadEntries.get(i).getCryptogram();
                String macInput = cardNumber + merchant + expiry + cardholderName + hexString;
                tampered = isMacMismatch(decodeString(22, '\u309f', 107).intern(), cryptogram, macInput.getBytes());
                if (tampered) {
                    break;
                }
                rotationIndex = (rotationCounter + 39) % 128;
                if (rotationIndex % 2 == 0) {
                    i++;
                } else {
                    i += 20;
                }
            }
            if (tampered) {
                rotationIndex = (rotationCounter + 97) % 128;
                if (rotationIndex % 2 != 0) {
                    status = CacheMode.VALUE_ONE;
                    ((Object) null).hashCode();
                } else {
                    status = CacheMode.VALUE_ONE;
                }
            } else {
                status = CacheMode.VALUE_TWO;
            }
        }
        if (status == CacheMode.VALUE_ONE) {
            logger.infoLog("Transaction Logs Table | TAMPERED");
        }
    }

     @Override
     public final boolean isActive() {
         rotationIndex = (rotationCounter + 103) % 128;
         boolean isActive = super.isActive();
         rotationCounter = (rotationIndex + 29) % 128;
         return isActive;
     }

    public final byte[] loadEncryptedDek(String cardId, int entryIndex) {
        rotationCounter = (rotationIndex + 19) % 128;
        ensureActive();
        Cursor rawQuery = this.databaseHelper.getReadableDatabase().rawQuery(decodeString(91, '\ufa19', 0).intern(), new String[]{cardId, String.valueOf(entryIndex)});
        if (!rawQuery.moveToFirst()) {
            rotationCounter = (rotationIndex + 49) % 128;
            rawQuery.close();
            rotationCounter = (rotationIndex + 7) % 128;
            if (rotationCounter % 2 == 0) {
                ((Object) null).hashCode();
            }
            return null;
        }
        DstDekEncryptedData dstDekEncryptedData = new DstDekEncryptedData(rawQuery.getBlob(rawQuery.getColumnIndex(decodeString(16, '\u1cd4', 91).intern())));
        rawQuery.close();
        return decryptData(dstDekEncryptedData);
    }

    /**
     * Remove entries containing a specific card_id from the table
     *
     * @param cardId : Card Id
     */
    public final void removeCard(String cardId) {
        rotationCounter = (rotationIndex + 7) % 128;
        SQLiteDatabase writableDatabase;
        if (rotationCounter % 2 != 0) {
            writableDatabase = databaseHelper.getWritableDatabase();
            String[] selectionArgs = {cardId};
            if (DatabaseUtils.queryNumEntries(writableDatabase, decodeString(16, '\uf42f', 302).intern(), "card_id = ? ", selectionArgs) == 0L) {
                rotationCounter = (rotationIndex + 107) % 128;
                return;
            }
        } else {
            writableDatabase = databaseHelper.getWritableDatabase();
            String[] selectionArgs = new String[0];
            selectionArgs[0] = cardId;
            if (DatabaseUtils.queryNumEntries(writableDatabase, decodeString(48, '\uf42f', 27060).intern(), "card_id = ? ", selectionArgs) == 0L) {
                rotationCounter = (rotationIndex + 107) % 128;
                return;
            }
        }
        SQLiteStatement statement = writableDatabase.compileStatement(decodeString(48, '\u704f', 318).intern());
        statement.bindString(1, cardId);
        int updatedRows = statement.executeUpdateDelete();
        statement.clearBindings();
        if (updatedRows == 0) {
            throw new LdeUncheckedException("Unable to update the database");
        }
    }

    public final void rolloverEntries(KeyRolloverData keyRolloverData) throws GeneralSecurityException {
        List<PaymentData2> loadEntries;
        int start;
        rotationCounter = (rotationIndex + 119) % 128;
        if (rotationCounter % 2 != 0) {
            loadEntries = loadEntries();
            start = 0;
        } else {
            loadEntries = loadEntries();
            start = 1;
        }
        for (int i = start; i < loadEntries.size(); i++) {
            String cardNumber = loadEntries.get(i).getCardNumber();
            String expiry = loadEntries.get(i).getExpiry();
            String merchant = loadEntries.get(i).getMerchant();
            String cardholderName = loadEntries.get(i).getCardholderName();
            byte[] payload = loadEntries.get(i).getPayload();
            String entryId = loadEntries.get(i).getCurrency();
            byte[] rolloverData = keyRolloverData.getPrimary().rolloverData(keyRolloverData.getTokenKey(), keyRolloverData.getSessionKey(), payload);
            String macInput = cardNumber + merchant + expiry + cardholderName + ByteArray.of(rolloverData).toHexString();
            byte[] mac = crypto.generateMac(keyRolloverData.getMac(), macInput.getBytes());
            ByteArray.of(mac).toHexString();
            SQLiteStatement compileStatement = this.databaseHelper.getWritableDatabase().compileStatement(decodeString(111, '\u7bcf', 937).intern());
            compileStatement.bindBlob(1, rolloverData);
            compileStatement.bindBlob(2, mac);
            compileStatement.bindString(3, cardNumber);
            compileStatement.bindString(4, entryId);
            compileStatement.executeUpdateDelete();
            compileStatement.clearBindings();
        }
        rotationIndex = (rotationCounter + 51) % 128;
    }

     /**
      * Get all the indexes contained in the table associated with a corresponding card id
      *
      * @param cardId : card id
      * @return : indexes
      */
     public final List<Integer> getEntryIndexes(String cardId) {
         ensureActive();
         List<Integer> indexes = new ArrayList<>();
         Cursor rawQuery = this.databaseHelper.getReadableDatabase().rawQuery(decodeString(91, '\ub941', 366).intern(), new String[]{cardId});
         if (!rawQuery.moveToFirst()) {
             rotationIndex = (rotationCounter + 71) % 128;
             rawQuery.close();
             return indexes;
         }
         do {
             indexes.add(Integer.valueOf(rawQuery.getInt(rawQuery.getColumnIndex(decodeString(18, '\u35d3', 166).intern()))));
         } while (rawQuery.moveToNext());
         rotationCounter = (rotationIndex + 87) % 128;
         rawQuery.close();
         return indexes;
     }

     /**
      * Method that adds an entry to the database; once the card has minEntries entries,
      * an existing entry of the card is overwritten instead
      */
    public final void saveEntry(String cardNumber, String merchant, String expiry, String cardholderName, byte[] payload) {
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        Cursor rawQuery = writableDatabase.rawQuery(decodeString(66, '\u0000', 457).intern(), new String[]{cardNumber});

        if(rawQuery.getCount()>=minEntries)
        {
            rawQuery.close();
            Cursor rawQuery2 = writableDatabase.rawQuery(decodeString(90, '\u0000', 523).intern(), new String[]{cardNumber});
            if (!rawQuery2.moveToFirst()) {
                rawQuery2.close();
                rotationCounter = (rotationIndex + 97) % 128;
                return;
            }

            String entryId = rawQuery2.getString(rawQuery2.getColumnIndex(decodeString(18, '\u35d3', 166).intern()));
            rawQuery2.close();
            EncryptedData encryptedData = encryptData(payload);
            ensureActive();
            Cursor rawQuery3 = this.databaseHelper.getReadableDatabase().rawQuery(decodeString(59, '\u2912', 878).intern(), new String[]{entryId});
            PaymentData2 paymentData;
            if(rawQuery3.moveToFirst()) {
                paymentData = new PaymentData2();
                String storedEntryId = rawQuery3.getString(rawQuery3.getColumnIndex(decodeString(18, '\u35d3', 166).intern()));
                String storedMerchant = rawQuery3.getString(rawQuery3.getColumnIndex(decodeString(14, '\u0000', 184).intern()));
                String storedExpiry = rawQuery3.getString(rawQuery3.getColumnIndex(decodeString(10, '\u3adb', 198).intern()));
                String storedCardholderName = rawQuery3.getString(rawQuery3.getColumnIndex(decodeString(11, '\u0af5', 208).intern()));
                byte[] storedPayload = rawQuery3.getBlob(rawQuery3.getColumnIndex(decodeString(16, '\u1cd4', 91).intern()));
                byte[] storedCryptogram = rawQuery3.getBlob(rawQuery3.getColumnIndex(decodeString(8, '\u0000', 219).intern()));
                paymentData.setCurrency(storedEntryId);
                paymentData.setMerchant(storedMerchant);
                paymentData.setExpiry(storedExpiry);
                paymentData.setCardholderName(storedCardholderName);
                paymentData.setPayload(storedPayload);
                paymentData.setCryptogram(storedCryptogram);
                rawQuery3.close();
            } else {
                rawQuery3.close();
                paymentData = null;
                rotationCounter = (rotationIndex + 5) % 128;
            }
            if(paymentData != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(cardNumber);
                sb.append(merchant);
                sb.append(paymentData.getExpiry());
                sb.append(cardholderName);
                sb.append(ByteArray.of(encryptedData.getEncryptedData()).toHexString());
                byte[] mac = computeMac(sb.toString());
                SQLiteStatement compileStatement = writableDatabase.compileStatement(decodeString(128, '\u0000', 613).intern());
                compileStatement.bindBlob(1, encryptedData.getEncryptedData());
                if(merchant != null)
                    compileStatement.bindString(2, merchant);
                compileStatement.bindString(3, cardholderName);
                compileStatement.bindBlob(4, mac);
                compileStatement.bindString(5, entryId);
                int updatedRows = compileStatement.executeUpdateDelete();
                compileStatement.clearBindings();
                if (updatedRows == 0) {
                    throw new LdeUncheckedException("Unable to update the database");
                }
            }
        }
        else {
            rawQuery.close();
            EncryptedData encryptedData = encryptData(payload);
            SQLiteStatement compileStatement2 = writableDatabase.compileStatement(decodeString(137, '\u9e23', 741).intern());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(cardNumber);
            sb2.append(merchant);
            sb2.append(expiry);
            sb2.append(cardholderName);
            sb2.append(ByteArray.of(encryptedData.getEncryptedData()).toHexString());
            byte[] mac = computeMac(sb2.toString());
            compileStatement2.bindString(1, cardNumber);
            if (merchant != null) {
                rotationCounter = (rotationIndex + 65) % 128;
                if (rotationCounter % 2 == 0) {
                    compileStatement2.bindString(4, merchant);
                } else {
                    compileStatement2.bindString(2, merchant);
                }
            }
                compileStatement2.bindBlob(3, encryptedData.getEncryptedData());
                compileStatement2.bindString(4, cardholderName);
                compileStatement2.bindString(5, expiry);
                compileStatement2.bindBlob(6, mac);
                long executeInsert = compileStatement2.executeInsert();
                compileStatement2.clearBindings();
                if (executeInsert == -1L) {
                    throw new LdeUncheckedException("Unable to update the database");
                }
            }
    }

    public final void updateRecord(String newValue, String selectionValue) {
        rotationIndex = (rotationCounter + 15) % 128;
        SQLiteStatement compileStatement = this.databaseHelper.getWritableDatabase().compileStatement(decodeString(75, '\u0000', 227).intern());
        compileStatement.bindString(1, newValue);
        compileStatement.bindString(2, selectionValue);
        compileStatement.executeUpdateDelete();
        compileStatement.clearBindings();
        rotationCounter = (rotationIndex + 79) % 128;
    }

    /**
     * Decodes a string from the obfuscated character table.
     */
    private static String decodeString(int length, char key, int offset) {
        rotationCounter = (rotationIndex + 109) % 128;
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
            i++;
            rotationCounter = (rotationIndex + 33) % 128;
        }
        return new String(chars);
    }
}
