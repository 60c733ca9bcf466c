/*
 * Stores values through static getter and setter pairs over two private SharedPreferences files:
 * the one named by PrefKeys.registerPrefName, which holds most entries, and the one named by
 * iKeyName, which holds the Mno, user ID, amount and gift user name. The Mno, user ID and
 * gaClientId pass through StringCipher on write and back through it on read; all other values are
 * stored as given. Each setter calls commit, so the write is finished before it returns. Methods
 * on the registerPrefName file skip the write or return a default for a null context, while the
 * iKeyName methods have no such check.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.velviria.icici.bank.imobile.PrefKeys;
import com.velviria.icici.bank.imobile.utils.StringCipher;

public class AppPrefs {
	/**
	 * A file name, not an entry key: the Mno, user ID, amount and gift user name entries live in
	 * this file rather than in the registerPrefName file.
	 */
	private static String iKeyName = "iKey";
	/**
	 * Entry keys whose values are written only as StringCipher output, by setMnoKey and
	 * setUserIdKey.
	 */
	private static String mnoKey = "KEY_MNO";
	private static String userIdKey = "KEY_USER_ID";
	private static String userClickedActivationKey = "IsUserClickedActivationKey";
	private static String userCompletedActivationKey = "IsUserCompletedActivationKey";
	private static String  userCompletedGridKey = "IsUserCompletedGridKey";
	/**
	 * Also holds StringCipher output, but in the registerPrefName file, unlike the two encrypted
	 * entries above.
	 */
	private static String  gaClientIdKey = "GAClentIdKey";
	private static String  userLoginTypeKey = "UserLoginTypeKey";
	private static String  insecureCheckKey = "isInsecureCheck";
	private static String userVisitedIpalKey = "IsUserVisitediPalKey";
	private static String gUserVisitedIpalForAllKey = "IsUserVisitediPalForAllKey";

	/**
	 * Keys for three strings kept as given; their getters return an empty string when the entry is
	 * missing or context is null.
	 */
	private static String imbCommonTextKey = "IMBCOMMONTEXT";
	private static String imbOthersTextKey = "IMBOTHERSTEXT";
	private static String imbDiscoverTextKey = "IMBDISCOVERTEXT";

	/**
	 * Returns false both when the flag was never set and when context is null, so callers cannot
	 * tell either case from a stored false.
	 */
	public static Boolean getUserCompletedGrid(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getBoolean(userCompletedGridKey, false);
		}
		else
			return false;
	}

	/**
	 * Does nothing for a null context; putBoolean takes a primitive, so a null Boolean argument
	 * throws NullPointerException on unboxing.
	 */
	public static void setUserCompletedGridKey(Context context, Boolean userCompletedGridKey2) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putBoolean(userCompletedGridKey, userCompletedGridKey2);
			editor.commit();
		}
	}

	public static Boolean getUserVisitedIpal(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getBoolean(userVisitedIpalKey, false);
		}
		else
			return false;
	}

	public static void setUserVisitedIpalKey(Context context, Boolean userVisitedIpalKey2) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putBoolean(userVisitedIpalKey, userVisitedIpalKey2);
			editor.commit();
		}
	}

	/**
	 * Reads a separate entry from getUserVisitedIpal, so setting one flag leaves the other
	 * unchanged; both default to false.
	 */
	public static Boolean getUserVisitedIpalForAll(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getBoolean(gUserVisitedIpalForAllKey, false);
		}
		else
			return false;
	}

	/**
	 * Writes the for-all entry; the single-visit entry is written only by setUserVisitedIpalKey.
	 */
	public static void setUserVisitedIpalForAllKey(Context context, Boolean userVisitedIpalKey2) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putBoolean(gUserVisitedIpalForAllKey, userVisitedIpalKey2);
			editor.commit();
		}
	}

	/**
	 * Encrypts the given string with StringCipher, passing the context, and commits the result
	 * under mnoKey in the iKeyName file; context must be non-null because it is dereferenced
	 * without a check.
	 */
	public static void setMnoKey(Context context, String phoneNumber) {
		StringCipher stringCipher = new StringCipher();
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString(mnoKey, stringCipher.encryptWithSignatureKey(phoneNumber, context));
		editor.commit();
	}

	/**
	 * Same encrypt-then-commit path as setMnoKey, for the userIdKey entry; getUserId reverses it.
	 */
	public static void setUserIdKey(Context context, String userId) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		StringCipher stringCipher = new StringCipher();
		Editor editor = prefs.edit();
		editor.putString(userIdKey, stringCipher.encryptWithSignatureKey(userId, context));
		editor.commit();
	}

	/**
	 * Stores the login type unencrypted in the registerPrefName file; a null context leaves the
	 * stored value unchanged.
	 */
	public static void setUserLoginTypeKey(Context context, String userLoginTypeKey2) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(userLoginTypeKey, userLoginTypeKey2);
			editor.commit();
		}
	}

	/**
	 * Scales the Math.random fraction in [0, 1) to [0, 100000), adds 3.3333E9 and truncates with
	 * the long cast, so results run from 3333300000 to 3333399999; for example 0.5 gives
	 * 3333350000.0, returned as "3333350000". Values can repeat across calls, and no stored state
	 * is read or written.
	 */
	public static String generateRandomId() {
		String id1 = String.valueOf((long) (Math.random() * 100000.0 + 3.3333E9));
		return id1;
	}

	/**
	 * Unlike the other flags, an unset entry reads as true, yet a null context returns false, so
	 * the two fallbacks differ.
	 */
	public static Boolean getInsecureCheck(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getBoolean(insecureCheckKey, true);
		}
		else
			return false;
	}

	/**
	 * Each activation flag has its own entry and setter, and both read as false when unset.
	 */
	public static Boolean getUserClickedActivation(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getBoolean(userClickedActivationKey, false);
		}
		else
			return false;
	}

	public static Boolean getUserCompletedActivation(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getBoolean(userCompletedActivationKey, false);
		}
		else
			return false;
	}

	/**
	 * When nothing was stored, null is passed to decryptWithSignatureKey, so the result for that
	 * case is whatever StringCipher returns for null; context must be non-null.
	 */
	public static String getMno(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		StringCipher stringCipher = new StringCipher();
		return stringCipher.decryptWithSignatureKey(prefs.getString(mnoKey, null), context);
	}

	public static String getUserId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		StringCipher stringCipher = new StringCipher();
		return stringCipher.decryptWithSignatureKey(prefs.getString(userIdKey, null), context);
	}

	/**
	 * Reads the encrypted entry with an empty-string default and decrypts it; a null context
	 * returns an empty string without calling the cipher.
	 */
	public static String getGaClientId(Context context) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			StringCipher stringCipher = new StringCipher();
			return stringCipher.decryptWithSignatureKey(prefs.getString(gaClientIdKey, ""), context);
		}
		else
			return "";
	}

	/**
	 * The stored value is cipher text, so it has to be read back through getGaClientId rather than
	 * a plain getString.
	 */
	public static void setGaClientId(Context context, String gaClientId) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			StringCipher stringCipher = new StringCipher();
			Editor editor = prefs.edit();
			editor.putString(gaClientIdKey, stringCipher.encryptWithSignatureKey(gaClientId, context));
			editor.commit();
		}
	}

	public static void setUserClickedActivation(Context context, Boolean userClickedActivationKey2) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putBoolean(userClickedActivationKey, userClickedActivationKey2);
			editor.commit();
		}
	}

	public static void setUserCompletedActivation(Context context, Boolean userCompletedActivationKey2) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putBoolean(userCompletedActivationKey, userCompletedActivationKey2);
			editor.commit();
		}
	}

	/**
	 * Amount and gift user name sit under literal keys in the iKeyName file, unencrypted, and are
	 * read with a null default, so a missing entry yields null rather than an empty string.
	 */
	public static String getAmount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		return prefs.getString("AMOUNT", null);
	}

	public static String getGiftUserName(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		return prefs.getString("GIFT_USER_NAME", null);
	}

	/**
	 * Like the other iKeyName methods, context is dereferenced with no null check.
	 */
	public static void setAmount(Context context, String amount) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("AMOUNT", amount);
		editor.commit();
	}

	public static void setGiftUserName(Context context, String username) {
		SharedPreferences prefs = context.getSharedPreferences(iKeyName, Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("GIFT_USER_NAME", username);
		editor.commit();
	}

	public static void setImbCommonText(Context context, String imbCommonText) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(imbCommonTextKey, imbCommonText);
			editor.commit();
		}
	}

	/**
	 * Returns an empty string, not null, for a missing entry or a null context.
	 */
	public static String getImbCommonText(Context context) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getString(imbCommonTextKey, "");
		}
		else
			return "";
	}

	public static void setImbOthersText(Context context, String imbOthersText) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(imbOthersTextKey, imbOthersText);
			editor.commit();
		}
	}

	public static String getImbOthersText(Context context) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getString(imbOthersTextKey, "");
		}
		else
			return "";
	}

	public static void setImbDiscoverText(Context context, String imbDiscoverText) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(imbDiscoverTextKey, imbDiscoverText);
			editor.commit();
		}
	}

	public static String getImbDiscoverText(Context context) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getString(imbDiscoverTextKey, "");
		}
		else
			return "";
	}

	/**
	 * The literal key IPALBAYUSERIDKEY must match the one in getIpalBayUserId; the value is kept
	 * unencrypted.
	 */
	public static void setIpalBayUserId(Context context, String ipalBayUserId) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString("IPALBAYUSERIDKEY", ipalBayUserId);
			editor.commit();
		}
	}

	public static String getIpalBayUserId(Context context) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			return prefs.getString("IPALBAYUSERIDKEY", "");
		}
		else
			return "";
	}

	/**
	 * With a non-null context, getInsecureCheck returns false only after false has been written
	 * here, since an unset entry reads as true.
	 */
	public static void setInsecureCheck(Context context, Boolean isInsecureCheck) {

		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(PrefKeys.registerPrefName, Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putBoolean(insecureCheckKey, isInsecureCheck);
			editor.commit();
		}
	}

}
