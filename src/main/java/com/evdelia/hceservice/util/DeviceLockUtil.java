package com.evdelia.hceservice.util;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Class providing device lock status and checks
 */
public class DeviceLockUtil {

    // Internal state counters; their parity selects the branch taken
    private static int cardType;
    private static int sequence = 1;

    /**
     * Checks whether any screen-lock has been setup on the device.
     *
     * @param context context to get the necessary resources
     * @return true if any screen-lock method is setup on device
     */
    public static boolean checkLockingMech(Context context) {
        int current = Build.VERSION.SDK_INT;
        // (x & n) + (x | n) always equals x + n, so with cardType 0 this is 119, odd, and API
        // levels below 23 take the autolock path.
        int multiplied = (cardType & 119) + (cardType | 119);
        // Taking the remainder by 128 keeps every counter within 0 to 127.
        sequence = multiplied % 128;
        if (multiplied % 2 != 0 ? current < 23 : current < 9) {
            int multiplied2 = (cardType & 71) + (cardType | 71);
            sequence = multiplied2 % 128;
            boolean isSetupDone = isPatternAutolockOn(context);
            int multiplied3 = (cardType & 65) + (cardType | 65);
            sequence = multiplied3 % 128;
            return isSetupDone;
        }
        KeyguardManager keyguardManager = (KeyguardManager)
                context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean isSetupDone = keyguardManager.isKeyguardSecure();
        int multiplied1 = (cardType & 57) + (cardType | 57);
        sequence = multiplied1 % 128;
        if (multiplied1 % 2 == 0) {
            // Even counter state aborts the call
            throw new NullPointerException();
        }
        return isSetupDone;
    }

    /**
     * This method indicates whether Pattern lock has been setup and
     * effect of 'Auto lock after...' has been set.
     *
     * @param context context to get the necessary resources
     * @return true if 'Auto lock after...' is set after pattern lock is opted
     */
    private static boolean isPatternAutolockOn(Context context) {
        int sum = (cardType & 3) + (cardType | 3);
        sequence = sum % 128;
        boolean autolockOn;
        // An odd sum (cardType even) treats setting value 1 as autolock on; an even sum treats
        // value 0 as on.
        if (sum % 2 != 0) {
            ContentResolver mContentResolver = context.getContentResolver();
            try {
                int lockPatternAutoLock = Settings.Secure.getInt(mContentResolver,
                        "lock_pattern_autolock");
                autolockOn = lockPatternAutoLock == 1;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            try {
                int lockPatternAutoLock = Settings.Secure.getInt(contentResolver,
                        "lock_pattern_autolock");
                autolockOn = lockPatternAutoLock == 0;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        }
        if (autolockOn) {
            int nextVal = (cardType & 73) + (cardType | 73);
            sequence = nextVal % 128;
            return true;
        }
        int nextVal2 = (sequence & 121) + (sequence | 121);
        cardType = nextVal2 % 128;
        if (nextVal2 % 2 != 0) {
            // Odd counter state aborts the call
            throw new NullPointerException();
        }
        return false;
    }

    /**
     * This method indicates that if the device is locked currently or not
     *
     * @param context context to get the necessary resources
     * @return if the device is locked currently or not
     */
    public static boolean isDeviceLocked(Context context) {
        // With cardType 0 the sum is 15, which is odd, so the call returns normally; any odd
        // cardType throws instead.
        int sum = cardType + 15;
        sequence = sum % 128;
        KeyguardManager mKeyguardManager = ((KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE));
        boolean locked = mKeyguardManager.inKeyguardRestrictedInputMode();
        if (sum % 2 == 0) {
            // Even counter state aborts the call
            throw new NullPointerException();
        }
        if (locked) {
            int nextSequence = (cardType & 125) + (cardType | 125);
            sequence = nextSequence % 128;
            int nextSequence2 = cardType + 29;
            sequence = nextSequence2 % 128;
            return true;
        }
        // sequence here is (cardType + 15) % 128, so cardType 0 gives 46.
        int nextCardType = (sequence & 31) + (sequence | 31);
        cardType = nextCardType % 128;
        return false;
    }

}
