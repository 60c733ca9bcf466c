/*
 * Stores a card-data string, encrypted, in a SQLite table and checks stored rows against MACs,
 * using the database helper, encrypt/decrypt and MAC methods inherited from DataTableBase.
 * saveCardData encrypts the text and writes it with a MAC computed over the hex form of the
 * ciphertext, updating when the table already has rows and inserting otherwise. getCardData reads
 * the blob back, decrypts it and returns UTF-8 text. verifyIntegrity and rolloverMacs both start
 * from loadAllEntries, the first checking each row's MAC and the second re-deriving every row's
 * data and MAC from new key data. SQL text and column names are produced at run time by
 * decodeString, and the static counters x and y are shared across the methods.
 */
package com.sylatix.mpsdk.database2;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.sylatix.mpsdk.database.mode.CacheMode;
import com.sylatix.mpsdk.cardmodel.BytePair;
import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.cardmodel.KeyRolloverData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.exception.LdeUncheckedException;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public final class EncryptedCardStore extends DataTableBase {

	public EncryptedCardStore(DatabaseEnvironment values) {
		super(values);
	}

	/**
	 * Reads every row of the decoded query into a BytePair: second holds the blob later treated as
	 * stored data, first the blob later passed to verifyMac as its MAC. Returns an empty list when
	 * the query yields no row.
	 */
	private List<BytePair> loadAllEntries() {
		int i = 1;
		Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery(decodeString("", false, new int[]{}).intern(), null);
		ArrayList arrayList = new ArrayList();
		// The do-while below needs a current row, so an empty result clears i and skips the loop
		// entirely.
		if (!cursor.moveToFirst()) {
			i = 0;
		}
		if (i != 0) {
			do {
				BytePair bytePair = new BytePair();
				bytePair.setSecond(cursor.getBlob(cursor.getColumnIndex(decodeString("", true, new int[]{}).intern())));
				bytePair.setFirst(cursor.getBlob(cursor.getColumnIndex(decodeString("", true, new int[]{}).intern())));
				arrayList.add(bytePair);
				// Advancing past the last row makes isAfterLast true, which ends the loop.
				cursor.moveToNext();
			}
			while (!cursor.isAfterLast());
		}
		cursor.close();
		int step = y + 85;
		x = step % 128;
		return arrayList;
	}


	/**
	 * Returns null when the query finds no row; otherwise decrypts the blob of the first row only
	 * and decodes the plaintext as UTF-8. ensureReady runs before any query in both branches,
	 * which differ only in the decode flag passed for the SQL text.
	 */
	public final String getCardData() {
		int step = x + 107;
		y = step % 128;
		Cursor tableT;
		if (step % 2 != 0) {
			this.ensureReady();
			tableT = this.dbHelper.getReadableDatabase().rawQuery(decodeString("", false, new int[]{}).intern(), null);
			if (!tableT.moveToFirst()) {
				tableT.close();
				return null;
			}
		} else {
			this.ensureReady();
			tableT = this.dbHelper.getReadableDatabase().rawQuery(decodeString("", true, new int[]{}).intern(), null);
			if (!tableT.moveToFirst()) {
				tableT.close();
				return null;
			}
		}
		// The blob is read and wrapped before the cursor is closed, since a closed cursor can no
		// longer be read.
		byte[] cardData = this.decrypt(new DstDekEncryptedData(tableT.getBlob(tableT.getColumnIndex(decodeString("", true, new int[]{}).intern()))));
		tableT.close();
		String result = ByteArray.of(cardData).toUtf8String();
		int endStep = y + 29;
		x = endStep % 128;
		return result;
	}

	@Override
	public final void onActivate() {
		int step = x + 119;
		y = step % 128;
		super.onActivate();
	}

	@Override
	public final void onDeactivate() {
		int step = y + 9;
		x = step % 128;
		boolean odd = step % 2 != 0;
		super.onDeactivate();
		if (odd) {
			((EncryptedCardStore) null).superHashCode();
		}
	}

	/**
	 * Yields VALUE_TWO for an empty table. Otherwise it tries rows in order and stops at the first
	 * whose MAC verifies, yielding VALUE_ONE; if none verify it yields VALUE_TWO. Only VALUE_ONE
	 * leads to the log call.
	 */
	@Override
	public final void verifyIntegrity() {
		int step = y + 29;
		x = step % 128;
		int simpleName;
		check: {
			List<BytePair> loadAllEntries;
			int size;
			if (step % 2 != 0) {
				loadAllEntries = this.loadAllEntries();
				size = loadAllEntries.size();
				((EncryptedCardStore) null).superHashCode();
				if (size <= 0) {
					simpleName = CacheMode.VALUE_TWO;
					break check;
				}
			} else {
				loadAllEntries = this.loadAllEntries();
				size = loadAllEntries.size();
				if (size <= 0) {
					simpleName = CacheMode.VALUE_TWO;
					break check;
				}
			}
			boolean z = false;
			for (int i = 0; i < size; i++) {
				int loopStep = y + 35;
				x = loopStep % 128;
				byte[] first = loadAllEntries.get(i).getSecond();
				byte[] first2 = loadAllEntries.get(i).getFirst();
				// The MAC is checked over the ASCII bytes of the hex text, not the raw blob,
				// matching how saveCardData computes it: a 2-byte blob gives a 4-character hex
				// string and so 4 MAC input bytes.
				String hexString = ByteArray.of(first).toHexString();
				z = this.verifyMac(decodeString("", false, new int[]{}).intern(), first2, hexString.getBytes());
				if (z) {
					break;
				}
			}
			if (z) {
				simpleName = CacheMode.VALUE_ONE;
			} else {
				simpleName = CacheMode.VALUE_TWO;
			}
		}
		if (simpleName == CacheMode.VALUE_ONE) {
			logger.infoLog("");
			int logStep = x + 25;
			y = logStep % 128;
		}
	}

	@Override
	public final boolean isActive() {
		int step = x + 17;
		y = step % 128;
		if (step % 2 == 0) {
			boolean active = super.isActive();
			((EncryptedCardStore) null).superHashCode();
			return active;
		}
		return super.isActive();
	}

	/**
	 * For each row, the primary key object transforms the stored data using the token and session
	 * keys, a new MAC is generated over the hex of the result, and an update is run with the data
	 * bound to parameter 1 and the MAC to parameter 2. A GeneralSecurityException stops the loop,
	 * so rows handled before it keep their new values.
	 */
	public final void rolloverMacs(KeyRolloverData rolloverData) throws GeneralSecurityException {
		int step = y + 121;
		x = step % 128;
		List<BytePair> loadAllEntries = this.loadAllEntries();
		for (int i = 0; i < loadAllEntries.size(); i++) {
			int loopStep = x + 77;
			y = loopStep % 128;
			byte[] bArr = rolloverData.getPrimary().rolloverData(rolloverData.getTokenKey(), rolloverData.getSessionKey(), loadAllEntries.get(i).getSecond());
			String hexString = ByteArray.of(bArr).toHexString();
			byte[] generateMac = cryptoEngine.generateMac(rolloverData.getMac(), hexString.getBytes());
			// A new statement is compiled on every pass of the loop.
			SQLiteStatement compileStatement = this.dbHelper.getWritableDatabase().compileStatement(decodeString("", true, new int[]{}).intern());
			compileStatement.bindBlob(1, bArr);
			compileStatement.bindBlob(2, generateMac);
			compileStatement.executeUpdateDelete();
			compileStatement.clearBindings();
			int endStep = y + 123;
			x = endStep % 128;
		}
	}

	/**
	 * Passing a null where clause to SQLiteDatabase.delete removes all rows of the table.
	 */
	public final void clearEntries() {
		int step = x + 91;
		y = step % 128;
		this.dbHelper.getWritableDatabase().delete(decodeString("", false, new int[]{}).intern(), null, null);
		int endStep = y + 61;
		x = endStep % 128;
	}

	/**
	 * Updates when the table already holds rows and inserts only when it is empty. A null or empty
	 * string (TextUtils.isEmpty covers both) stores SQL NULL, with the MAC computed over the hex
	 * of zero bytes. Throws LdeUncheckedException when the update changes no row or the insert
	 * fails.
	 */
	public final void saveCardData(String str) {
		SQLiteStatement compileStatement;
		String hexString;
		SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
		if (DatabaseUtils.queryNumEntries(writableDatabase, decodeString("", false, new int[]{}).intern()) != 0L) {
			compileStatement = writableDatabase.compileStatement(decodeString("", false, new int[]{}).intern());
			if (TextUtils.isEmpty(str)) {
				hexString = ByteArray.of(new byte[0]).toHexString();
				compileStatement.bindNull(1);
			} else {
				EncryptedData encrypted = this.encrypt(str.getBytes());
				hexString = ByteArray.of(encrypted.getEncryptedData()).toHexString();
				compileStatement.bindBlob(1, encrypted.getEncryptedData());
			}
			// Parameter 2 always takes the MAC of the same hex text that stands for parameter 1,
			// so verifyIntegrity can recompute it.
			compileStatement.bindBlob(2, this.computeMac(hexString));
			int updated = compileStatement.executeUpdateDelete();
			compileStatement.clearBindings();
			if (updated == 0) {
				throw new LdeUncheckedException("");
			}
			return;
		}
		int step = y + 119;
		x = step % 128;
		insert: {
			if (step % 2 == 0) {
				compileStatement = writableDatabase.compileStatement(decodeString(null, true, new int[]{}).intern());
				if (TextUtils.isEmpty(str)) {
					hexString = ByteArray.of(new byte[0]).toHexString();
					compileStatement.bindNull(1);
					break insert;
				}
			} else {
				compileStatement = writableDatabase.compileStatement(decodeString(null, false, new int[]{}).intern());
				if (TextUtils.isEmpty(str)) {
					hexString = ByteArray.of(new byte[0]).toHexString();
					compileStatement.bindNull(1);
					break insert;
				}
			}
			EncryptedData encrypted = this.encrypt(str.getBytes());
			hexString = ByteArray.of(encrypted.getEncryptedData()).toHexString();
			compileStatement.bindBlob(1, encrypted.getEncryptedData());
			int encryptStep = x + 71;
			y = encryptStep % 128;
		}
		compileStatement.bindBlob(2, this.computeMac(hexString));
		// executeInsert returns -1 when the row could not be inserted.
		long inserted = compileStatement.executeInsert();
		compileStatement.clearBindings();
		if (inserted == -1L) {
			throw new LdeUncheckedException("");
		}
	}

	// Decodes a string from the character table using the given flags, offsets and shifts
	private static String decodeString(String input, boolean reverse, int[] params) {
		// Works in fixed steps: copies params[1] chars from charTable starting at params[0],
		// optionally mixes them with the input bytes, rotates left by params[3], optionally
		// reverses, then subtracts params[2] from each char.
		try {
			byte[] ivArray;
			if (input != null) {
				ivArray = input.getBytes("");
				x = (y + 81) % 128;
			} else
				ivArray = null;

			int seed = params[0];
			int length = params[1];
			int delta = params[2];
			int rotation = params[3];
			char[] keyValue = charTable;
			char[] buf = new char[length];
			System.arraycopy(keyValue, seed, buf, 0, length);
			if (ivArray != null) {
				char[] output = new char[length];
				char previous = '\0';
				for (int j = 0; j < length; j++) {
					if (ivArray[j] == 1) {
						// Each output char depends on the one before it, so chars are produced
						// strictly left to right.
						output[j] = (char) ((buf[j] << 1) + 1 - previous);
					} else {
						output[j] = (char) ((buf[j] << 1) - previous);
					}
					previous = output[j];
				}
				buf = output;
			}
			if (rotation > 0) {
				char[] rotated = new char[length];
				System.arraycopy(buf, 0, rotated, 0, length);
				// Example with length 5 and rotation 2: chars at 2..4 move to the front and the
				// first two go to the end.
				int split = length - rotation;
				System.arraycopy(rotated, 0, buf, split, rotation);
				System.arraycopy(rotated, rotation, buf, 0, split);
			}
			if (reverse) {
				char[] reversed = new char[length];
				int i = 0;
				while (i < length) {
					int step = x + 49;
					y = step % 128;
					if (step % 2 == 0) {
						reversed[i] = buf[length / i / 0];
						i += 62;
						continue;
					}
					reversed[i] = buf[length - i - 1];
					i++;
				}
				buf = reversed;
			}
			if (delta > 0) {
				for (int i = 0; i < length; i++) {
					int step = x + 41;
					y = step % 128;
					buf[i] -= params[2];
				}
			}
			return new String(buf);
		} catch (Throwable e) {
			// Any failure, checked or not, is thrown on unchanged, so callers need no throws
			// clause.
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * The unchecked generic cast lets a checked exception escape undeclared; the return type only
	 * lets callers write "throw".
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Invoked on a null reference, so it always fails with a NullPointerException there
	private int superHashCode() {
		return super.hashCode();
	}


	private static char[] charTable = {};

	private static int y = 1;

	private static int x = 0;


}
