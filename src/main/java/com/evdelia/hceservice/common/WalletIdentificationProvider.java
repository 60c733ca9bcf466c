/*
 * Supplies the wallet's identity data to the payment SDK. The instance id is read from
 * configuration through ConfigReader, and the provider id comes from a string literal; both are
 * turned into bytes. The fingerprint path reads a hex string from configuration and passes the
 * object from checkCardType to a static CardState method. It then runs the bytes through
 * encodeWithKey, which calls a valueOf method reached by reflection. Finally it encrypts the
 * result with the wallet crypto API of an Mcbp object also obtained by reflection.
 */
package com.evdelia.hceservice.common;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CustomEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.utils.Utils;

public final class WalletIdentificationProvider implements WalletIdentificationDataProvider {
    // Counters driving the opaque branch conditions
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    //method to return card holders pay instance id
    @Override
    public final byte[] getPaymentAppInstanceId() {
        int secondary = WalletIdentificationProvider.secondaryCounter;
        // This reduces to secondaryCounter + 45. From 0 that is 45, which is odd, so the first
        // branch runs.
        int i = (secondary ^ 0x2d) + ((secondary & 0x2d) << 1);
        WalletIdentificationProvider.primaryCounter = i % 128;
        byte[] bytes;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // String.getBytes uses the platform default charset, which is UTF-8 on Android. The
            // value is read from configuration on every call, not cached.
            bytes = ConfigReader.read(ConfigKeys.MDES_PAY_INSTANCE_ID.getValue(),
                    ConfigKeys.USER_DETAILS.getValue()).getBytes();
        } else {
            bytes = ConfigReader.read(ConfigKeys.MDES_PAY_INSTANCE_ID.getValue(),
                    ConfigKeys.USER_DETAILS.getValue()).getBytes();
            ((WalletIdentificationProvider) null).superHashCode();
        }
        int primary = WalletIdentificationProvider.primaryCounter;
        // ((p | 0x66) << 1) - (p ^ 0x66) is p + 102, so secondaryCounter becomes (primaryCounter +
        // 101) % 128.
        int i1 = ((primary | 0x66) << 1) - (primary ^ 0x66) - 1;
        WalletIdentificationProvider.secondaryCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            int i2 = 60 / 0;
            return bytes;
        }
        return bytes;
    }

    //method to return provider id
    @Override
    public final byte[] getPaymentAppProviderId() {
        int primary = WalletIdentificationProvider.primaryCounter;
        int i = primary & ~0x17 | ~primary & 0x17;
        int i1 = (primary & 0x17) << 1;
        // i plus i1 equals primary + 23; this value of secondaryCounter is replaced a few lines
        // later.
        int i2 = (i & i1) + (i1 | i);
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // getBytes returns a new array on each call, so a caller can modify it without affecting
        // later results.
        byte[] bytes = "PAYMENT_APP_PROVIDER_ID".getBytes();
        int primary1 = WalletIdentificationProvider.primaryCounter;
        // -~x is x + 1, so i4 reduces to primary + 111. From primaryCounter 1 that is 112, which
        // is even, so bytes is returned on the first branch.
        int i4 = (primary1 & ~0x6f | ~primary1 & 0x6f) - ~-(-((primary1 & 0x6f) << 1)) - 1;
        secondaryCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 1) {
            return bytes;
        }
        int i5 = 37 / 0;
        return bytes;
    }

    //method to return encrypted device finger print via wallet dek
    @Override
    public final WalletDekEncryptedData getEncryptedDeviceFingerPrint() {
        try {
            // The configuration entry holds the fingerprint as hex text; it is converted to raw
            // bytes before encoding.
            byte[] dFP = Utils.fromHexStringToByteArray(ConfigReader.read(ConfigKeys.DEVICE_FINGER_PRINT.getValue(),
                    ConfigKeys.USER_DETAILS.getValue()));
            Object devInstance;
            try {
                devInstance = ((Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L) + 49,
                        (char) (Color.alpha(0) + 17519), 43 - (android.os.Process.myTid() >> 22)))
                        .getMethod("checkCardType", new Class[0]).invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The object from checkCardType is passed to the static method CardState, which is
            // found by its exact parameter type through getDeclaredMethod. Its return value is
            // ignored, and it runs before encodeWithKey.
            try {
                ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 50,
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17519),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 44))
                        .getDeclaredMethod("CardState",
                        (Class) ClassResolver.resolve(49 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17519),
                        43 - (KeyEvent.getMaxKeyCode() >> 16))).invoke(null, new Object[]{devInstance});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output of encodeWithKey, not the raw fingerprint, is what gets wrapped and
            // encrypted.
            byte[] key = encodeWithKey(dFP);
            CustomEncryptedData cData = new CustomEncryptedData(key);
            Object devInstance2;
            try {
                int i = 49 - TextUtils.getOffsetBefore("", 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                devInstance2 = ((Class) ClassResolver.resolve(i,
                        (char) (17520 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0', 0) + 44)).getMethod("setPaymentAppServerConfiguration", new Class[0])
                        .invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Mcbp getMcbpObj;
            try {
                int i = TextUtils.indexOf("", "") + 49;
                long uptimeMillis = SystemClock.uptimeMillis();
                // The reflective getPaymentAppInstanceId call on the configuration object must
                // return an Mcbp; its wallet security services provide the crypto API that
                // encrypts cData.
                getMcbpObj = (Mcbp) ((Class) ClassResolver.resolve(i,
                        (char) (17520 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), Color.alpha(0) + 43))
                        .getMethod("getPaymentAppInstanceId", new Class[0]).invoke(devInstance2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            WalletDekEncryptedData encryptedData = getMcbpObj.getWalletSecurityServices().getWalletCryptoApi()
                    .encryptWalletData(cData);
            int primary = WalletIdentificationProvider.primaryCounter;
            // (p & 0x27) + (p | 0x27) equals p + 39.
            int i = (primary & 0x27) + (primary | 0x27);
            secondaryCounter = i % 128;
            int i1 = i % 2;
            return encryptedData;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * Passes the fingerprint bytes and a literal key name to a two-argument valueOf method on the
     * object from setPaymentAppServerConfiguration, and returns its byte[] result.
     */
    private static byte[] encodeWithKey(byte[] fDP) {
        try {
            int secondary = WalletIdentificationProvider.secondaryCounter;
            // This reduces to secondaryCounter + 85.
            int i = (secondary ^ 0x55) + ((secondary & 0x55) << 1);
            primaryCounter = i % 128;
            int i1 = i % 2;
            Object valueInstance;
            try {
                valueInstance = ((Class) ClassResolver.resolve(49 - TextUtils.getOffsetAfter("", 0),
                        (char) (17519 - TextUtils.getTrimmedLength("")), 43 - (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("setPaymentAppServerConfiguration", new Class[0]).invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte[] encoded;
            try {
                // getMethod matches the public signature valueOf(byte[], String); the result must
                // be a byte[] for the cast to succeed.
                encoded = (byte[]) ((Class) ClassResolver.resolve(48 - TextUtils.lastIndexOf("", '0', 0),
                        (char) (17518 - ExpandableListView.getPackedPositionChild(0L)), Color.rgb(0, 0, 0) + 16777259))
                        .getMethod("valueOf", byte[].class, String.class).invoke(valueInstance, fDP, "ENCODING_KEY");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int secondary1 = WalletIdentificationProvider.secondaryCounter;
            int i2 = secondary1 & 5;
            // (s & 5) + (s | 5) is s + 5; an odd sum returns encoded from the first branch.
            int i3 = i2 + (secondary1 ^ 5 | i2);
            primaryCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 10 : 19) != 10) {
                return encoded;
            }
            int i4 = 30 / 0;
            return encoded;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    @Override
    public final void onKeyRollover(WalletDekEncryptedData data) {
        // Only advances primaryCounter, to (secondaryCounter + 79) % 128.
        int i = secondaryCounter + 80 + 0 - 1;
        primaryCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Casts to the erased type T so checked exceptions from reflective calls leave the interface
     * methods without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Returns Object's hash code through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
