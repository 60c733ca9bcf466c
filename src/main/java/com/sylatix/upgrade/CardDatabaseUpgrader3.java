/*
 * Migrates a card database to a newer layout by mapping each stored card ID to a new one,
 * rebuilding the transaction credential and transaction log tables, converting each stored card
 * profile and re-encrypting card data. upgrade is the only entry point and fixes the order: it
 * creates the UpgradeDataCrypto held in cardType, fills idMap and reads the old credential rows,
 * then calls insertCredentials, insertTransactionLogs, Transform and finally reencryptCards. Every
 * helper relies on cardType, and all but reencryptCards on idMap, so none may run before upgrade
 * has set them. Old rows are read into memory before their table is rebuilt, then written back
 * with new IDs and encrypted through cardType.encrypt. SQL text and column names come from
 * decodeString over a static character table. A failed insert stops the upgrade with
 * LdeUncheckedException, while a crypto failure on a single row being read or converted is only
 * printed and that row skipped.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import com.sylatix.upgrade.card.DigitizedCardFactory;
import com.sylatix.upgrade.card.KeyDataBuilder;
import com.sylatix.upgrade.snapshot.DatabaseState;
import com.sylatix.upgrade.model.CardDataBundle;
import com.sylatix.upgrade.model.CardPosition;
import com.sylatix.upgrade.model.CardPositionRecord;
import com.sylatix.upgrade.model.EnrollmentInfo;
import com.sylatix.upgrade.model.TransactionData;
import com.sylatix.upgrade.utils.HexCodec;
import com.sylatix.upgrade.utils.bytes.ByteDigest;
import com.sylatix.upgrade.utils.serialization.ObjectSerializer;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Database upgrade step that migrates the card, transaction credential and transaction log tables,
 * re-encrypting the stored data on the way.
 */
public final class CardDatabaseUpgrader3 implements DatabaseUpgradeStep {

    // Character table and key used by decodeString
    private static char[] encodedChars;
    /**
     * Only its low 16 bits matter, because decodeString multiplies it by the character index and
     * the char cast keeps 16 bits of the XOR.
     */
    private static long decodeKey;

    /**
     * Maps each previous card ID to its new card ID, filled by upgrade before any table is
     * rewritten. insertCredentials, insertTransactionLogs and Transform read it, and an empty map
     * skips their reading of old rows. It is never cleared, so a second upgrade on the same
     * instance keeps earlier entries.
     */
    private HashMap<String, String> idMap;

    /**
     * Supplies the upgrade crypto passed to the key builder, the card converter and the remote KEK
     * encryption, plus the serialisers for credential and log records.
     */
    private final DatabaseUpgradeHelper upgradeHelper;
    private final McbpLogger logger = McbpLoggerInstance.getInstance();

    /**
     * Kept from the upgrade call; the same instance is also given to the UpgradeDataCrypto in
     * cardType.
     */
    private DatabaseCrypto databaseCrypto;
    /**
     * Null until upgrade creates it. The helpers decrypt old blobs with its legacy key and write
     * new blobs through its encrypt method.
     */
    private UpgradeDataCrypto cardType;
    /**
     * Overwritten by Transform for each converted card, so after the loop it holds the version of
     * the last card that converted without error.
     */
    private ProfileVersion profileVersion;

    static {
        // Reads 3592 UTF-16 characters, two big-endian bytes each, from the ISO-8859-1 bytes of
        // the literal; the literal must supply at least 7184 bytes or get throws.
        try {
            char[] chars = new char[3592];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3592);
            encodedChars = chars;
            decodeKey = -6466161861852139772L;
        } catch (Throwable thrown) {
            // Any failure aborts class initialisation. sneakyThrow rethrows the original
            // throwable, and the throw keyword here only tells the compiler that control ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts with an empty ID map; cardType stays null until upgrade runs.
     */
    public CardDatabaseUpgrader3(DatabaseUpgradeHelper helper) {
        upgradeHelper = helper;
        idMap = new HashMap<>();
    }

    /**
     * Re-encrypts the stored card data and updates the status of each card row
     *
     * @param database writeable SQLite Database
     */
    private void reencryptCards(SQLiteDatabase database) {
        Cursor cursor;
        String enrollmentStatus;
        byte[] encryptedCardData;
        byte[] decryptedCardData;

        // An empty result returns before the trailing statements, so they run only when at least
        // one card row exists.
        cursor = database.rawQuery(decodeString(2260, 57, '\u354f').intern(), null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        do {
            // A null status would throw at the trim below. A status matching none of the three
            // values issues no update, so that row keeps its old encryption.
            enrollmentStatus = cursor.getString(cursor.getColumnIndex(decodeString(2317, 15, '\0').intern()));

            // Read encrypted data from the cursor
            encryptedCardData = cursor.getBlob(cursor.getColumnIndex(decodeString(2332, 16, '\u94b0').intern()));

            ByteDigest.of(encryptedCardData);
            EncryptedData reEncryptedData;

            try {
                // Decrypt with the previous key
                decryptedCardData = UpgradeDataCrypto.decrypt(encryptedCardData, cardType.getLegacyKey());
                ByteDigest.of(decryptedCardData);

                // Encrypt using the remote KEK
                EncryptedData edk = upgradeHelper.getDatabaseUpgradeCrypto().encryptDataUsingRemoteKekKey(decryptedCardData);
                ByteDigest.of(edk.getEncryptedData());

                // Encrypt again for storage
                reEncryptedData = cardType.encrypt(edk.getEncryptedData());
                ByteDigest.of(reEncryptedData.getEncryptedData());

                // The twice-encrypted bytes replace the value read from the row, so only the new
                // ciphertext is bound below.
                encryptedCardData = reEncryptedData.getEncryptedData();

                // Compiled afresh for each row. Parameter 3 receives the status exactly as read,
                // not the trimmed form used in the comparisons.
                SQLiteStatement updateCardData = database.compileStatement(decodeString(3307, 95, '\0').intern());
                ByteDigest.of(encryptedCardData).toHexString();

                // Each branch handles one recognised status and binds its replacement status, the
                // new blob and the old status. Matching trims surrounding whitespace and ignores
                // case.
                if (enrollmentStatus.trim().equalsIgnoreCase(decodeString(3472, 13, '\u474e').intern())) {
                    updateCardData.bindString(1, decodeString(3485, 13, '\0').intern());
                    updateCardData.bindBlob(2, encryptedCardData);
                    updateCardData.bindString(3, enrollmentStatus);
                    updateCardData.executeUpdateDelete();
                    updateCardData.clearBindings();
                } else if (enrollmentStatus.trim().equalsIgnoreCase(decodeString(3498, 7, '\ueee0').intern())) {
                    updateCardData.bindString(1, decodeString(3505, 7, '\u6d0e').intern());
                    updateCardData.bindBlob(2, encryptedCardData);
                    updateCardData.bindString(3, enrollmentStatus);
                    updateCardData.executeUpdateDelete();
                    updateCardData.clearBindings();
                } else if (enrollmentStatus.trim().equalsIgnoreCase(decodeString(3512, 18, '\0').intern())) {
                    updateCardData.bindString(1, decodeString(3530, 7, '\u315c').intern());
                    updateCardData.bindBlob(2, encryptedCardData);
                    updateCardData.bindString(3, enrollmentStatus);
                    updateCardData.executeUpdateDelete();
                    updateCardData.clearBindings();
                }

            } catch (GeneralSecurityException | InvalidInput gse) {
                gse.printStackTrace();
            }
        } while (cursor.moveToNext());

        cursor.close();

        // The first and last of these calls repeat the same decoded statements as the first and
        // last of the batch that upgrade runs before calling this method.
        database.execSQL(decodeString(1469, 18, '\u1c8e').intern());
        database.execSQL(decodeString(2498, 95, '\0').intern());
        database.execSQL(decodeString(2593, 107, '\ub8fb').intern());
        database.execSQL(decodeString(2700, 23, '\ue0da').intern());
        database.execSQL(decodeString(2723, 161, '\0').intern());
        database.execSQL(decodeString(2884, 107, '\u465b').intern());
        database.execSQL(decodeString(2991, 30, '\0').intern());
        database.execSQL(decodeString(2253, 7, '\u3d20').intern());
    }

    /**
     * Decodes a string from the character table
     */
    private static String decodeString(int n, int m, char c) {
        // Reads m table entries starting at offset n, so n + m must not exceed 3592. Each entry is
        // XORed with its index times decodeKey and with the mask c. For i = 0 the product is 0, so
        // the first character depends only on the table entry and c.
        char[] chars = new char[m];
        for (int i = 0; i < m; i++) {
            chars[i] = (char) (int) (encodedChars[n + i] ^ i * decodeKey ^ c);
        }
        return new String(chars);
    }

    /**
     * Reads the previous transaction logs, recreates the table and inserts every log re-serialised and encrypted
     *
     * @param database writeable SQLite Database
     */
    private void insertTransactionLogs(SQLiteDatabase database) {
        List<EnrollmentInfo> enrollmentInfoList;
        TransactionData transactionData;
        EncryptedData encryptedData;

        // Old logs are read only when at least one card was mapped. With no mapped cards the table
        // is still recreated below, but left empty.
        enrollmentInfoList = new ArrayList<>();
        if (!idMap.isEmpty()) {
            Cursor cursor = database.rawQuery(decodeString(794, 98, '\u1e74').intern(), null);
            // With no old log rows, the same two statements that follow the read loop run here, so
            // the table is recreated empty either way.
            if (!cursor.moveToFirst()) {
                cursor.close();
                database.execSQL(decodeString(932, 43, '\0').intern());
                database.execSQL(decodeString(975, 199, '\ub59a').intern());
                return;
            }

            do {
                String visitNumber = cursor.getString(cursor.getColumnIndex(decodeString(72, 7, '\0').intern()));
                String enrolledCard = cursor.getString(cursor.getColumnIndex(decodeString(228, 10, '\ue90a').intern()));
                String tokenExpiryDate = cursor.getString(cursor.getColumnIndex(decodeString(3080, 6, '\u8dad').intern()));
                String particulars = cursor.getString(cursor.getColumnIndex(decodeString(3086, 7, '\0').intern()));
                byte[] eventLogs = cursor.getBlob(cursor.getColumnIndex(decodeString(3093, 14, '\0').intern()));
                byte[] logKeyRetriever = cursor.getBlob(cursor.getColumnIndex(decodeString(3107, 9, '\0').intern()));
                EnrollmentInfo enrollmentInfo = new EnrollmentInfo(visitNumber, enrolledCard, tokenExpiryDate, particulars,
                        eventLogs, logKeyRetriever);

                enrollmentInfoList.add(enrollmentInfo);
            } while (cursor.moveToNext());

            cursor.close();
        }

        // Runs only after the read loop has closed its cursor and copied every old row into
        // memory.
        database.execSQL(decodeString(932, 43, '\0').intern());
        database.execSQL(decodeString(975, 199, '\ub59a').intern());

        // For each transaction, store within the newer table layout
        if (!enrollmentInfoList.isEmpty()) {
            for (EnrollmentInfo enrollmentInfo : enrollmentInfoList) {
                // The stored bytes must hold at least 30 bytes: reading byte 23 fails below 24,
                // and copyOfRange throws once its start passes the length, while end offsets past
                // the length are filled with zeros. For example, for a 31-byte array dsrp3 becomes
                // byte 30 followed by two zero bytes.
                byte[] certificate = enrollmentInfo.getCertificate();

                // Split the stored bytes into their fields
                byte[] cardSerialNumberDigest17 = Arrays.copyOfRange(certificate, 0, 17);    // 17 bytes
                byte[] counter4 = Arrays.copyOfRange(certificate, 17, 21);                   // 4 bytes
                byte version1 = certificate[21];                            // 1 byte
                byte reserved1 = certificate[22];                           // 1 byte
                byte reserved2 = certificate[23];                           // 1 byte
                byte[] timestamp6 = Arrays.copyOfRange(certificate, 24, 30);                 // 6 bytes
                byte[] dsrp3 = Arrays.copyOfRange(certificate, 30, 33);                      // 3 bytes

                // 17 bytes give a 34-character uppercase hex card ID.
                String cardID = HexCodec.toHex(cardSerialNumberDigest17).toUpperCase();
                boolean online = false;
                // Only the exact value 1 sets a flag; 0, 2 or any other byte leaves it false.
                if (reserved1 == 1) {
                    online = true;
                }

                boolean synced = false;
                if (reserved2 == 1) {
                    synced = true;
                }

                transactionData = new TransactionData(cardID, counter4, timestamp6, dsrp3, version1, online, synced);
                // The value from getCardholderName must be a decimal long, or parseLong throws
                // NumberFormatException and the upgrade stops.
                long particulars = Long.parseLong(enrollmentInfo.getCardholderName());
                // Hex digits 1 to 3 of the trailer digest are parsed as decimal: a digest starting
                // "0123" gives "123" and type 123, while any letter digit makes parseInt throw.
                String transactionType = ByteDigest.of(transactionData.getTrailer()).toHexString().substring(1, 4);
                // The header's hex is parsed as a decimal long too, so it must contain only digits
                // 0 to 9: bytes 0x12 0x34 give "1234" and the value 1234. A log whose card number
                // is missing from idMap gets a null ID here and at bind 1, where bindString
                // rejects null.
                byte[] cryptogram = upgradeHelper.serializeTransactionLog(idMap.get(enrollmentInfo.getCardNumber()),
                        transactionData.getPayload(),
                        particulars,
                        Long.parseLong(HexCodec.toHex(transactionData.getHeader()).toUpperCase()),
                        Integer.parseInt(transactionType),
                        transactionData.getVersion(),
                        enrollmentInfo.getPublicKey());

                encryptedData = cardType.encrypt(cryptogram);

                long insertStatus;
                // Insert into the table
                SQLiteStatement sqLiteStatement = database.compileStatement(decodeString(1174, 113, '\ucc69').intern());
                // Bound in order: new card ID, uppercase hex public key, encrypted log, and the
                // cardholder-name string as read.
                sqLiteStatement.bindString(1, idMap.get(enrollmentInfo.getCardNumber()));
                sqLiteStatement.bindString(2, HexCodec.toHex(enrollmentInfo.getPublicKey()).toUpperCase());
                sqLiteStatement.bindBlob(3, encryptedData.getEncryptedData());
                sqLiteStatement.bindString(4, enrollmentInfo.getCardholderName());

                insertStatus = sqLiteStatement.executeInsert();

                sqLiteStatement.clearBindings();

                // A failed insert aborts the whole upgrade with an unchecked exception rather than
                // skipping the log.
                if (insertStatus == -1) {
                    throw new LdeUncheckedException(decodeString(663, 29, '\u1e66').intern());
                }
            }
        }
    }

    /**
     * Reads the card key data, recreates the credentials table and inserts the generated and the previously used
     * transaction credentials
     *
     * @param database writeable SQLite Database
     * @param credentialRecords credential rows read from the previous schema
     */
    private void insertCredentials(SQLiteDatabase database, List<CredentialRecord> credentialRecords) {
        List<CardDataBundle> cardDataBundleList = new LinkedList<>();

        if (!idMap.isEmpty()) {
            Cursor cursor = database.rawQuery(decodeString(298, 109, '\ufb5d').intern(), null);
            // Card key rows are read only when upgrade mapped at least one card. With no rows, the
            // credentials table is recreated empty and the earlier credential records are not
            // written back.
            boolean moreCards = cursor.moveToFirst();

            if (!moreCards) {
                cursor.close();
                database.execSQL(decodeString(440, 30, '\0').intern());
                database.execSQL(decodeString(470, 183, '\0').intern());
                return;
            }

            do {
                try {
                    // Extract card data from cursor row
                    String bundleId = cursor.getString(cursor.getColumnIndex(decodeString(3021, 6, '\0').intern()));
                    byte[] ldeRecordDigest = cursor.getBlob(cursor.getColumnIndex(decodeString(3027, 8, '\u7dbf').intern()));
                    // Four fields are decrypted with the legacy key. A failure on any of them
                    // drops the whole card from the bundle list, so no keys are built for it.
                    byte[] programId = UpgradeDataCrypto.decrypt(
                            cursor.getBlob(cursor.getColumnIndex(decodeString(3035, 10, '\0').intern())),
                            cardType.getLegacyKey());
                    byte[] deviceId = UpgradeDataCrypto.decrypt(
                            cursor.getBlob(cursor.getColumnIndex(decodeString(3045, 9, '\ub03e').intern())),
                            cardType.getLegacyKey());
                    byte[] replenishId = UpgradeDataCrypto.decrypt(
                            cursor.getBlob(cursor.getColumnIndex(decodeString(3054, 10, '\0').intern())),
                            cardType.getLegacyKey());
                    byte[] profileNonce = UpgradeDataCrypto.decrypt(
                            cursor.getBlob(cursor.getColumnIndex(decodeString(3064, 9, '\0').intern())),
                            cardType.getLegacyKey());
                    byte[] tokenUniqueRef = cursor.getBlob(cursor.getColumnIndex(decodeString(3073, 3, '\0').intern()));
                    byte[] dwkInfo = cursor.getBlob(cursor.getColumnIndex(decodeString(238, 3, '\uf904').intern()));
                    byte[] ldeAlgorithmInfo = cursor.getBlob(cursor.getColumnIndex(decodeString(3076, 4, '\u6b0a').intern()));
                    String cardNumber = cursor.getString(cursor.getColumnIndex(decodeString(72, 7, '\0').intern()));

                    CardDataBundle cardDataBundle = new CardDataBundle(bundleId, ldeRecordDigest, programId, deviceId,
                            replenishId, profileNonce, tokenUniqueRef, dwkInfo, ldeAlgorithmInfo, cardNumber);
                    cardDataBundleList.add(cardDataBundle);
                } catch (GeneralSecurityException | InvalidInput gse) {
                    gse.printStackTrace();
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        // The same pair of statements as the empty-cursor branch, run once all rows are in memory.
        database.execSQL(decodeString(440, 30, '\0').intern());
        database.execSQL(decodeString(470, 183, '\0').intern());
        try {
            // With no bundles, neither new keys nor the old used credentials are written, so the
            // table stays empty.
            if (!cardDataBundleList.isEmpty()) {
                // Each key's ID is looked up in idMap below to find the new card ID it is stored
                // under.
                List<SingleUseKey> singleUseKeyList = KeyDataBuilder.createSingleUseKeys(cardDataBundleList, upgradeHelper.getDatabaseUpgradeCrypto());
                byte[] transactionCredentials;
                for (SingleUseKey singleUseKey : singleUseKeyList) {
                    int atc = singleUseKey.getAtc();
                    String hexAtc = Integer.toHexString(atc);
                    // Left-pads the hex ATC to four characters with the leading part of the
                    // decoded four-character prefix: ATC 26 gives "1a", so the prefix characters
                    // from index 2 on are kept in front of it. An ATC above 0xFFFF has more than
                    // four hex digits, and substring then throws.
                    hexAtc = decodeString(653, 4, '\0').intern().substring(hexAtc.length()) + hexAtc;
                    String suffix = decodeString(657, 6, '\u9a37').intern();
                    // A key ID absent from idMap puts the text "null" into the ID and binds a null
                    // card ID at insert, which bindString rejects.
                    String credId = idMap.get(singleUseKey.getId()) + hexAtc + suffix;
                    transactionCredentials = upgradeHelper.serializeTransactionCredential(credId, singleUseKey.getInfo(),
                            singleUseKey.getSukContactlessUmd(), singleUseKey.getSukRemotePaymentUmd(),
                            singleUseKey.getSessionKeyContactlessMd(), singleUseKey.getSessionKeyRemotePaymentMd(),
                            singleUseKey.getSessionKeyContactlessUmd(), singleUseKey.getSessionKeyRemotePaymentUmd(),
                            singleUseKey.getIdn(), atc, singleUseKey.getHash());
                    // New credentials start as unused and active, with the current time in the
                    // date column.
                    int status = SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();
                    String lastUsed = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));

                    long insertStatus;
                    insertStatus = insertCredentialRow(database, atc, credId, transactionCredentials, idMap.get(singleUseKey.getId()), status, lastUsed);
                    // Any failed insert aborts the upgrade with the same message as the other
                    // insert failures.
                    if (insertStatus == -1) {
                        throw new LdeUncheckedException(decodeString(663, 29, '\u1e66').intern());
                    }
                }

                // Keep the credentials that were no longer unused as placeholders
                long result;
                for (CredentialRecord credentialRecord : credentialRecords) {
                    // Unrecognised status strings map to UNKNOWN and are kept as well; only
                    // UNUSED_ACTIVE rows are dropped.
                    if (credentialRecord.getStatusValue() == SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue()) {
                        continue;
                    }
                    int atc = credentialRecord.getAtc();
                    String hexAtc = Integer.toHexString(atc);
                    hexAtc = decodeString(653, 4, '\0').intern().substring(hexAtc.length()) + hexAtc;
                    String suffix = decodeString(657, 6, '\u9a37').intern();
                    // Prefixed with the ID read from the old row, not looked up in idMap as the
                    // new keys are.
                    String credId = credentialRecord.getCredentialId() + hexAtc + suffix;

                    transactionCredentials = upgradeHelper.serializeTransactionCredential(credId, new byte[]{0x00},
                            new byte[]{0x00}, new byte[]{0x00}, new byte[]{0x00}, new byte[]{0x00}, new byte[]{0x00},
                            new byte[]{0x00}, new byte[]{0x00}, atc, new byte[]{0x00});

                    // The old state string goes into the date column that new rows fill with the
                    // current time.
                    result = insertCredentialRow(database, atc, credId, transactionCredentials, credentialRecord
                            .getCredentialId(), credentialRecord.getStatusValue(), credentialRecord.getState());
                    if (result == -1) {
                        throw new LdeUncheckedException(decodeString(663, 29, '\u1e66').intern());
                    }
                }
            }
        } catch (GeneralSecurityException gse) {
            // A crypto failure while building or serialising keys aborts the upgrade, whereas
            // decrypt failures while reading only skip a card.
            throw new LdeUncheckedException(decodeString(663, 29, '\u1e66').intern());
        }
    }

    /**
     * Runs the upgrade of the card, credential and transaction log tables
     *
     * @param database writeable SQLite Database
     * @param context of this SDK Service
     * @param databaseCrypto crypto of the database
     */
    @Override
    public final void upgrade(SQLiteDatabase database, Context context, DatabaseCrypto databaseCrypto) {
        // Must come first, because every helper called below encrypts through cardType.
        cardType = new UpgradeDataCrypto(context, upgradeHelper, databaseCrypto);
        this.databaseCrypto = databaseCrypto;

        // Map each previous card ID to its new ID
        Cursor cursor = database.rawQuery(decodeString(0, 72, '\0').intern(), null);
        // An empty card table leaves idMap empty, which makes the later helpers skip their reads
        // and skips Transform.
        if (cursor.moveToFirst()) {
            do {
                String cardNumber = cursor.getString(cursor.getColumnIndex(decodeString(72, 7, '\0').intern()));
                String shuffledCardId = cursor.getString(cursor.getColumnIndex(decodeString(79, 22, '\ua372').intern()));

                // The new ID must differ from the previous one
                if (cardNumber.equals(shuffledCardId)) {
                    shuffledCardId = UUID.randomUUID().toString();
                }

                idMap.put(cardNumber, shuffledCardId);
            } while (cursor.moveToNext());
            cursor.close();

            // Runs only when at least one card row was read.
            database.execSQL(decodeString(101, 49, '\0').intern());
        }

        // Read the credential rows before their table is replaced
        cursor = database.rawQuery(decodeString(150, 49, '\0').intern(), null);
        List<CredentialRecord> credentialRecords = new LinkedList<>();
        // Credential rows are kept in memory, because insertCredentials rebuilds their table
        // before writing; the ATC column is read as an int.
        if (cursor.moveToFirst()) {
            do {
                String shuffledId = cursor.getString(cursor.getColumnIndex(decodeString(79, 22, '\ua372').intern()));
                String status = cursor.getString(cursor.getColumnIndex(decodeString(199, 29, '\u8bf4').intern()));
                String state = cursor.getString(cursor.getColumnIndex(decodeString(228, 10, '\ue90a').intern()));
                int atc = cursor.getInt(cursor.getColumnIndex(decodeString(238, 3, '\uf904').intern()));

                // The status stays a string here and is mapped to its numeric value only when
                // written back.
                credentialRecords.add(new CredentialRecord(shuffledId, atc, status, state));
            } while (cursor.moveToNext());
        }
        cursor.close();

        database.execSQL(decodeString(241, 57, '\uc254').intern());

        // idMap is complete at this point, and both insertCredentials and insertTransactionLogs
        // read it.
        insertCredentials(database, credentialRecords);

        insertTransactionLogs(database);

        String firstStatement = decodeString(1287, 64, '\0').intern();
        String secondStatement = decodeString(1351, 68, '\ud2ea').intern();
        database.execSQL(firstStatement);
        database.execSQL(secondStatement);

        if (!idMap.isEmpty()) {
            // Transform runs only when cards were mapped and this query returns a row. Transform
            // closes the cursor it receives, and the empty branch closes it here.
            Cursor getColumnHeaders = database.rawQuery(decodeString(1419, 50, '\u46e3').intern(), null);
            boolean moreColumns = getColumnHeaders.moveToFirst();

            if (!moreColumns) {
                getColumnHeaders.close();
            } else {
                Transform(database, getColumnHeaders);
            }
        }

        database.execSQL(decodeString(1469, 18, '\u1c8e').intern());
        database.execSQL(decodeString(1487, 145, '\u67be').intern());
        database.execSQL(decodeString(1632, 167, '\0').intern());
        database.execSQL(decodeString(1799, 33, '\u0356').intern());
        database.execSQL(decodeString(1832, 208, '\uba55').intern());
        database.execSQL(decodeString(2040, 173, '\0').intern());
        database.execSQL(decodeString(2213, 40, '\0').intern());
        database.execSQL(decodeString(2253, 7, '\u3d20').intern());

        // Runs last, so its query sees the state left by all the statements above.
        reencryptCards(database);
    }

    /**
     * Converts every stored card profile to the newer card version and writes it back encrypted
     *
     * @param database writeable SQLite Database
     * @param sqLiteCursor cursor positioned on the first card row
     */
    private void Transform(SQLiteDatabase database, Cursor sqLiteCursor) {
        Cursor cursor = sqLiteCursor;
        // Processes rows from the cursor's current position on. A row that fails to decrypt or
        // convert is printed and skipped while the others continue.
        do {
            DigitizedCard digitizedCard;
            byte[] encodedProfile;

            try {
                String cardNumber = cursor.getString(cursor.getColumnIndex(decodeString(72, 7, '\0').intern()));
                String shuffledId = idMap.get(cardNumber);
                // Runs before the profile is decrypted, so it is applied even for a card whose
                // conversion then fails. The new and old IDs are joined into the statement text
                // directly.
                database.execSQL(decodeString(3537, 41, '\u3e02').intern() + shuffledId +
                        decodeString(3578, 8, '\0').intern() + decodeString(72, 7, '\0').intern() +
                        decodeString(3586, 4, '\u7447').intern() + cardNumber +
                        decodeString(3590, 2, '\u9270').intern());

                // Decrypt the stored profile and convert it to the newer card version
                encodedProfile = cursor.getBlob(cursor.getColumnIndex(decodeString(3116, 9, '\0').intern()));
                // Decrypted with the legacy key, parsed into a stored-state object and converted
                // with the upgrade crypto to the newer card form.
                byte[] decryptedData = UpgradeDataCrypto.decrypt(encodedProfile, cardType.getLegacyKey());
                digitizedCard = DigitizedCardFactory.convert(DatabaseState.fromBytes(decryptedData),
                        upgradeHelper.getDatabaseUpgradeCrypto());

                profileVersion = digitizedCard.getVersion();

                DigitizedCardJson jsonCard = new DigitizedCardJson();
                byte[] content = jsonCard.getContent(digitizedCard);
                EncryptedData encrypted = cardType.encrypt(content);
                ByteDigest.of(encrypted.getEncryptedData()).toHexString();

                // The position is the cursor's 0-based row index, so the third card row read is
                // stored as position 2.
                CardPositionRecord cardPositionRecord = new CardPositionRecord(sqLiteCursor.getPosition());
                new ObjectSerializer<>(CardPosition.class);
                String cardPosition = ObjectSerializer.serialize(new CardPosition(cardPositionRecord.cardPosition));

                SQLiteStatement sqLiteStatement = database.compileStatement(decodeString(3202, 105, '\0').intern());
                sqLiteStatement.bindBlob(1, encrypted.getEncryptedData());

                // getBytes uses the platform default charset.
                sqLiteStatement.bindBlob(2, cardPosition.getBytes());
                sqLiteStatement.bindString(3, profileVersion.toString());
                // The new ID from idMap is the last parameter; a card missing from the map binds
                // null, which bindString rejects.
                sqLiteStatement.bindString(4, shuffledId);

                sqLiteStatement.executeUpdateDelete();
                sqLiteStatement.clearBindings();

            } catch (GeneralSecurityException | InvalidInput e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());

        // Transform owns the cursor passed in and closes it after the last row.
        cursor.close();
    }

    /**
     * Inserts a credential row into the database table
     *
     * @param database writeable SQLite Database
     * @param atc of the inserted credential
     * @param credentialId ID of the inserted credential
     * @param transactionCredentials serialised credential, stored encrypted
     * @param tokenUniqueRef ID of the card the credential belongs to
     * @param status status value of the credential
     * @param lastUsed formatted date stored with the credential
     *
     * @return row ID of the inserted row, or -1 on failure
     */
    private long insertCredentialRow(SQLiteDatabase database, int atc, String credentialId, byte[] transactionCredentials,
                                     String tokenUniqueRef, int status, String lastUsed) {

        long insertStatus;
        // Compiled per call. Parameters are the card ID, credential ID, numeric status, ATC, date
        // or state text, and the credentials encrypted through cardType.
        SQLiteStatement sqLiteStatement = database.compileStatement(decodeString(692, 102, '\0').intern());

        sqLiteStatement.bindString(1, tokenUniqueRef);
        sqLiteStatement.bindString(2, credentialId);
        sqLiteStatement.bindLong(3, status);
        sqLiteStatement.bindLong(4, atc);

        sqLiteStatement.bindString(5, lastUsed);

        EncryptedData encrypted = cardType.encrypt(transactionCredentials);
        sqLiteStatement.bindBlob(6, encrypted.getEncryptedData());

        // executeInsert gives the new row ID, or -1 when the insert fails; both callers turn -1
        // into LdeUncheckedException.
        insertStatus = sqLiteStatement.executeInsert();
        sqLiteStatement.clearBindings();

        return insertStatus;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so a checked throwable passes through undeclared.
        // The RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

    /**
     * Credential row read from the previous schema
     */
    final class CredentialRecord {
        private String credentialId;
        private int atc;
        private String status;
        private String state;

        public CredentialRecord(String credentialId, int atc, String status, String state) {
            this.credentialId = credentialId;
            this.atc = atc;
            this.status = status;
            this.state = state;
        }

        /**
         * insertCredentials writes this value into the date column of the placeholder row.
         */
        public final String getState() {
            return state;
        }

        public final int getStatusValue() {
            // Maps the status name read from the old table to its numeric value. Any unrecognised
            // name falls through to UNKNOWN, and a null status throws NullPointerException from
            // the string switch.
            switch (status) {
                case "UNUSED_ACTIVE":
                    return SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue();

                case "USED_FOR_CONTACTLESS":
                    return SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS.getValue();

                case "USED_FOR_DSRP":
                    return SingleUseKeyStatus.Status.USED_FOR_DSRP.getValue();

                case "UNUSED_DISCARDED":
                    return SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue();

                case "UNKNOWN":
                default:
                    return SingleUseKeyStatus.Status.UNKNOWN.getValue();
            }
        }

        public final String getCredentialId() {
            return credentialId;
        }

        public final int getAtc() {
            return atc;
        }
    }
}
