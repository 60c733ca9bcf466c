/*
 * Keeps values in the private preferences file named by pocPrefsName, through named accessors for
 * an active flag, a fed ID and a transaction date, and through generic typed put and get methods
 * that take any key. The fed ID and transaction date are encrypted with StringCipher before commit
 * and are skipped when empty; other values are stored as given. The generic and named methods
 * share one key space in the same file.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.velviria.icici.bank.imobile.utils.StringCipher;

public class PocPrefs {
	static String pocPrefsName = "POC_PREFS";
	/**
	 * Public and reassignable; the generic accessors can read or overwrite these same entries by
	 * passing these keys.
	 */
	public static String referralKey = "referal_key";
	public static String dortarixUserActiveKey = "Dortarix_User_Active";
	public static String fedIdKey = "FEDID";
	public static String transactionDateKey ="TRANSACTIONDATE";

	/**
	 * Reads true when unset, whereas getBoolean2 with the same key reads false, because the two
	 * pass different defaults.
	 */
	public static boolean isDortarixUserActive(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(dortarixUserActiveKey, true);
	}

	public static void setDortarixUserActive(Context context, boolean isDortarixUserActive) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putBoolean(dortarixUserActiveKey, isDortarixUserActive);
		editor.commit();
	}

	/**
	 * A null Long throws on unboxing; reading a key with a getter of another type throws
	 * ClassCastException from SharedPreferences.
	 */
	public static void putLong(Context context, String key, Long value) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Returns 0 for a missing entry, so a stored 0 and an absent key look the same.
	 */
	public static Long getLong2(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		return prefs.getLong(key, 0);
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString2(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		return prefs.getString(key, "");
	}

	public static void putBoolean(Context context, String key, boolean value) {

		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean2(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(key, false);
	}

	/**
	 * Skips the write for a null context or an empty fedId, leaving any earlier value in place; a
	 * null fedId throws NullPointerException at the equals call.
	 */
	public static void setFedId(Context context, String fedId) {
		if (context != null && !fedId.equals("")) {
			StringCipher stringCipher = new StringCipher();
			SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(fedIdKey, stringCipher.encryptWithSignatureKey(fedId, context));
			editor.commit();
		}
	}

	/**
	 * A null context returns an empty string without decrypting.
	 */
	public static String getFedId(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
			StringCipher stringCipher = new StringCipher();
			return stringCipher.decryptWithSignatureKey(prefs.getString(fedIdKey, ""), context);
		}
		else
			return "";
	}

	/**
	 * Same guard and encryption as setFedId, applied to transactionDateKey.
	 */
	public static void setTransactionDate(Context context, String trnDate) {
		if (context != null && !trnDate.equals("")) {
			StringCipher stringCipher = new StringCipher();
			SharedPreferences prefs = context.getSharedPreferences(pocPrefsName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(transactionDateKey, stringCipher.encryptWithSignatureKey(trnDate, context));
			editor.commit();
		}
	}

}
