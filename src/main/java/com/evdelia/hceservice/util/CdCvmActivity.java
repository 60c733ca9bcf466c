/*
 * Runs a biometric enrollment. When the user authenticates, it computes a MAC over a decoded
 * string, saves the hex digest in shared preferences and opens the system NFC payment settings.
 * enrollBiometric gets a provider object by reflection and asks it for a context and a
 * SharedPreferences. It builds the BiometricPrompt only when a decoded key is not yet stored, the
 * API check passes and a biometric check returns 0. The success callback calls
 * storeMacAndOpenPaymentSettings, which repeats the reflective lookups to write the preference and
 * start the settings activity. Static counters advance on each call, and their parity picks
 * between branches.
 */
package com.evdelia.hceservice.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.d;

import com.evdelia.hceservice.common.ReflectionHelper;
import com.evdelia.hceservice.security.MacProvider;
import com.text.cipher.PairCipher;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executor;

import javax.crypto.Mac;

public final class CdCvmActivity {

    // Tables and parameters of the string decoder, set by initTables().
    private static short[] UByteBuffer;
    /**
     * Added to decodeOwner to form the first decoded char. The cast to char keeps only the low 16
     * bits of the sum.
     */
    private static int shift;
    /**
     * Added to decode's offset argument to give the output length. For example, an argument of
     * -100 gives 24 chars. A sum of exactly -1 makes decode read the length from a table instead.
     */
    private static int multiplier;
    /**
     * Base added to workingKey when decode indexes its tables.
     */
    private static int offset;
    /**
     * Primary table for decode. A null value sends decode to UByteBuffer instead.
     */
    private static byte[] byteTable;

    // Branch state counters.
    static int step = 1;
    /**
     * Each update stores (other counter + constant) % 128, so the counters stay in 0..127. The
     * parity of the unreduced sum chooses a branch.
     */
    static int stepAux;

    /**
     * Hex digit lookup: a nibble 0..15 picks its uppercase digit, so 0xA maps to 'A'.
     */
    static final char[] UShortArrayEq;

    // Key and branch state of the authentication callback's string decoder.
    private static char callbackKey0 = '\ucfd3';
    private static char callbackKey1 = '\u0c69';
    private static char callbackKey2 = '\u132f';
    private static char callbackKey3 = '\u199a';
    /**
     * Advanced by each callback method and by decodeCallbackString, in the same way as step and
     * stepAux.
     */
    private static int callbackCounter;
    private static int callbackCounterAux = 1;

    /**
     * Created in enrollBiometric, holding the callback that leads to storing the MAC.
     */
    private BiometricPrompt biometricPrompt;
    /**
     * Result of the reflective static checkCardType call in enrollBiometric.
     * storeMacAndOpenPaymentSettings reads it, so enrollBiometric must have run first.
     */
    Object paymentProvider;
    /**
     * Created in enrollBiometric and used there to build the Mac that is wrapped for the prompt.
     */
    private MacProvider macProvider;
    /**
     * Built once per enrollment and passed with the crypto object to the prompt call.
     */
    private BiometricPrompt.e promptInfo;

    static {
        // Runs first so decode has its parameters before the constructor or any method calls it.
        initTables();
        UShortArrayEq = "0123456789ABCDEF".toCharArray();
        // step is 1 here, so stepAux starts at 52.
        int sum = step + 0x33;
        stepAux = sum % 128;
    }

    /**
     * Decodes and interns a string and discards it. The arguments mix constants with platform
     * calls on empty or zero input.
     */
    public CdCvmActivity() {
        float maxVolume = AudioTrack.getMaxVolume();
        // Negated sign of the maximum volume: a positive value gives -1 and zero gives 0.
        int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        decode(TextUtils.lastIndexOf("", '0', 0) + 0xc3128ce7, volumeSign + ~0x66,
                TextUtils.getOffsetAfter("", 0) + 0xd512f8d4, (short) (0x34 - TextUtils.getCapsMode("", 0, 0)),
                (byte) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
    }

    /**
     * Stores the hex encoded MAC of the given data in the provider's preferences and opens the NFC payment settings.
     */
    static void storeMacAndOpenPaymentSettings(CdCvmActivity activity, BiometricPrompt.d cryptoObject, String data)
            throws GeneralSecurityException, IOException {
        try {
            int counter = step + 109;
            stepAux = counter % 128;
            // computeMac receives the data and the value of cryptoObject.b() from the prompt's
            // success result.
            byte[] macBytes = MacProvider.computeMac(data, cryptoObject.b());
            char[] hexChars;
            int index;
            // The counter's parity picks the buffer size and starting index. On the even path each
            // byte takes two chars from index 0, so a 32-byte MAC gives 64 chars.
            if (counter % 2 != 0) {
                hexChars = new char[macBytes.length - 1];
                index = 1;
            } else {
                hexChars = new char[macBytes.length << 1];
                index = 0;
            }
            while (index < macBytes.length) {
                int loopCounter = stepAux + 11;
                step = loopCounter % 128;
                if (loopCounter % 2 != 0) {
                    // The byte is masked to 0..255 and split into its high and low nibble at
                    // positions 2i and 2i+1, so 0x3F becomes '3' then 'F'.
                    int value = macBytes[index] & 0xff;
                    int position = index << 1;
                    hexChars[position] = UShortArrayEq[value >>> 4];
                    hexChars[position + 1] = UShortArrayEq[value & 0xf];
                    index++;
                    continue;
                }
                int mixed = macBytes[index] | 0x23c2;
                hexChars[index] = UShortArrayEq[mixed << 3];
                hexChars[index] = UShortArrayEq[mixed & 0x50];
                index += 18;
            }
            String macHex = new String(hexChars);
            Object provider = activity.paymentProvider;
            Object appContext;
            try {
                // Resolves a class through ReflectionHelper.loadClass and calls its
                // getPaymentAppProviderId on the provider. The result is passed below as the
                // Context argument of values.
                appContext = ((Class<?>) ReflectionHelper.loadClass(TextUtils.indexOf("", "", 0) + 49,
                        (char) (KeyEvent.getDeadChar(0, 0) + 17519), 43 - Color.red(0)))
                        .getMethod("getPaymentAppProviderId").invoke(provider);
            } catch (Throwable realException) {
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the original failure.
                Throwable cause = realException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw realException;
            }
            SharedPreferences preferences;
            try {
                // The same class's values(Context) returns the SharedPreferences that receive the
                // MAC.
                preferences = (SharedPreferences) ((Class<?>) ReflectionHelper.loadClass(
                        ExpandableListView.getPackedPositionChild(0L) + 50,
                        (char) (View.getDefaultSize(0, 0) + 17519), 43 - View.getDefaultSize(0, 0)))
                        .getMethod("values", Context.class).invoke(provider, new Object[]{appContext});
            } catch (Throwable realException) {
                Throwable cause = realException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw realException;
            }
            SharedPreferences.Editor editor = preferences.edit();
            float minVolume = AudioTrack.getMinVolume();
            int minVolumeSign = -(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            // The key is a decoded string. apply writes asynchronously, so the settings activity
            // may start before the value reaches disk.
            editor.putString(decode(0xc3128d0b - AndroidCharacter.getMirror('0'),
                    -android.os.Process.getGidForName("") + ~0x6f, KeyEvent.getDeadChar(0, 0) - 720176921,
                    (short) (minVolumeSign + ~0x13), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(),
                    macHex).apply();
            Intent intent = new Intent("android.settings.NFC_PAYMENT_SETTINGS");
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context;
            try {
                // A second getPaymentAppProviderId call supplies the Context used to launch the
                // settings screen.
                context = (Context) ((Class<?>) ReflectionHelper.loadClass((android.os.Process.myPid() >> 22) + 49,
                        (char) (17519 - TextUtils.indexOf("", "", 0)), 43 - TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("getPaymentAppProviderId").invoke(activity.paymentProvider);
            } catch (Throwable realException) {
                Throwable cause = realException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw realException;
            }
            context.startActivity(intent);
            int counterEnd = stepAux + 0x2b;
            step = counterEnd % 128;
            // An odd counter returns normally after the settings screen is requested.
            if (counterEnd % 2 != 0) {
                return;
            }
            // Throws NullPointerException on this branch.
            ((CdCvmActivity) null).superHashCode();
        } catch (Throwable undeclared) {
            // Throwables rethrown from the reflection blocks pass through rethrow unchanged, so
            // callers see the original type whatever the throws clause says.
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up the provider, then builds a prompt with a MAC crypto object only when the decoded
     * registration key is missing from preferences. Security and IO failures end the method
     * quietly, without a prompt.
     */
    public final void enrollBiometric(final Context context, d fragId) {
        try {
            int apiVersion = Build.VERSION.SDK_INT;
            Object provider;
            try {
                int classIndex = 49 - View.MeasureSpec.getMode(0);
                char classKey = (char) (17519 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // checkCardType is called statically, hence the null receiver. The last argument
                // is 44 minus the sign of the elapsed CPU time, so 43 once any CPU time has
                // passed.
                provider = ((Class<?>) ReflectionHelper.loadClass(classIndex, classKey,
                        44 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                        .getMethod("checkCardType").invoke(null);
            } catch (Throwable realException) {
                Throwable cause = realException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw realException;
            }
            paymentProvider = provider;
            macProvider = new MacProvider();
            boolean alreadyRegistered;
            try {
                Object currentProvider = paymentProvider;
                Object appContext;
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    appContext = ((Class<?>) ReflectionHelper.loadClass(
                            50 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (char) (TextUtils.indexOf("", "", 0) + 17519), Color.rgb(0, 0, 0) + 16777259))
                            .getMethod("getPaymentAppProviderId").invoke(currentProvider);
                } catch (Throwable realException) {
                    Throwable cause = realException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw realException;
                }
                SharedPreferences preferences;
                try {
                    preferences = (SharedPreferences) ((Class<?>) ReflectionHelper.loadClass(
                            49 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (KeyEvent.getDeadChar(0, 0) + 17519), Color.rgb(0, 0, 0) + 16777259))
                            .getMethod("values", Context.class).invoke(currentProvider, new Object[]{appContext});
                } catch (Throwable realException) {
                    Throwable cause = realException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw realException;
                }
                // A hit on the decoded key means enrollment already happened and skips the prompt.
                alreadyRegistered = preferences.contains(decode(0xc3128cdb - View.MeasureSpec.getMode(0),
                        -(ViewConfiguration.getMaximumFlingVelocity() >> 16) + ~0x6e, Color.red(0) - 720176921,
                        (short) (TextUtils.indexOf("", "", 0) - 20),
                        (byte) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            } catch (GeneralSecurityException | IOException e) {
                // Failures while reading preferences end enrollment before any prompt is built.
                return;
            }
            if (!alreadyRegistered) {
                int counter = step + 49;
                stepAux = counter % 128;
                // An even counter requires API 23 or higher. An odd counter requires 78 or higher.
                if (counter % 2 != 0 ? apiVersion >= 78 : apiVersion >= 23) {
                    try {
                        // Callbacks run on the context's main executor, so the toast and the
                        // settings launch happen on the main thread.
                        Executor executor = ContextCompat.getMainExecutor(context);
                        biometricPrompt = new BiometricPrompt(fragId, executor, new BiometricPrompt.b() {

                            @Override
                            public final void onAuthenticationError(int errorCode, CharSequence errString) {
                                // Lets the base class handle the error first, then shows the error
                                // text as a short toast.
                                int errorCounter = callbackCounter + 0x65;
                                callbackCounterAux = errorCounter % 128;
                                super.onAuthenticationError(errorCode, errString);
                                Toast.makeText(context, "Authentication error: ".concat(String.valueOf(errString)),
                                        Toast.LENGTH_SHORT).show();
                                int next = callbackCounterAux + 0x17;
                                callbackCounter = next % 128;
                                if (next % 2 != 0) {
                                    // Throws NullPointerException on this branch.
                                    ((CdCvmActivity) null).superHashCode();
                                }
                            }

                            @Override
                            public final void onAuthenticationFailed() {
                                // Only advances the callback counters around the base class call.
                                int failedCounter = callbackCounterAux + 0x2d;
                                callbackCounter = failedCounter % 128;
                                super.onAuthenticationFailed();
                                int next = callbackCounter + 0x39;
                                callbackCounterAux = next % 128;
                            }

                            @Override
                            public final void onAuthenticationSucceeded(BiometricPrompt.c result) {
                                int succeededCounter = callbackCounter + 0x17;
                                callbackCounterAux = succeededCounter % 128;
                                super.onAuthenticationSucceeded(result);
                                try {
                                    // Passes the result's a() value and a string from
                                    // decodeCallbackString of length 11 on the usual touch slop.
                                    // The touch slop is shifted right by 8, which adds 0 for any
                                    // slop under 256.
                                    storeMacAndOpenPaymentSettings(CdCvmActivity.this, result.a(),
                                            decodeCallbackString("",
                                                    (ViewConfiguration.getTouchSlop() >> 8) + 11).intern());
                                } catch (GeneralSecurityException | IOException e) {
                                    // Security and IO failures end the callback without the final
                                    // counter update.
                                    return;
                                }
                                int next = callbackCounter + 17;
                                callbackCounterAux = next % 128;
                            }
                        });
                        BiometricPrompt.e.a promptInfoBuild = new BiometricPrompt.e.a();
                        promptInfoBuild.f("EvdeliaSdk Authentication");
                        promptInfoBuild.e("Please REGISTER  your biometric data ");
                        promptInfoBuild.c("This data is necessary to use idle mode payments ");
                        promptInfoBuild.b(false);
                        promptInfoBuild.d("Use app password");
                        // Assembles the prompt texts set above into promptInfo.
                        promptInfo = promptInfoBuild.a();
                        Object currentProvider = paymentProvider;
                        Context appContext;
                        try {
                            appContext = (Context) ((Class<?>) ReflectionHelper.loadClass(Color.red(0) + 49,
                                    (char) (17519 - View.MeasureSpec.getSize(0)), -16777173 - Color.rgb(0, 0, 0)))
                                    .getMethod("getPaymentAppProviderId").invoke(currentProvider);
                        } catch (Throwable realException) {
                            Throwable cause = realException.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw realException;
                        }
                        // Reads the reflected object as a Context and continues only when this
                        // check returns 0.
                        if (androidx.biometric.b.b(appContext).a() == 0) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int realtimeSign = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                            // createMac takes a decoded key name. The last two arguments shift
                            // platform values right by 16, which yields 0 for any value under
                            // 65536.
                            Mac mac = macProvider.createMac(decode(TextUtils.indexOf("", '0') + 0xc3128ce7,
                                    -Color.argb(0, 0, 0, 0) + ~0x67, realtimeSign + 0xd512f8d3,
                                    (short) (-(ViewConfiguration.getScrollDefaultDelay() >> 16) + 0x34),
                                    (byte) (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
                            // The Mac is wrapped in BiometricPrompt.d and handed to t with
                            // promptInfo, so a successful authentication returns this Mac to
                            // onAuthenticationSucceeded.
                            biometricPrompt.t(promptInfo, new BiometricPrompt.d(mac));
                            int next = step + 49;
                            stepAux = next % 128;
                        }
                    } catch (GeneralSecurityException | IOException e) {
                        return;
                    }
                }
            }
            // Reached on every path that does not return early, including when enrollment is
            // already stored.
            int next = step + 1;
            stepAux = next % 128;
        } catch (Throwable undeclared) {
            // Same rethrow path as storeMacAndOpenPaymentSettings, keeping the original throwable
            // type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string whose first char is decodeOwner + shift. Each later char adds to the
     * previous one a table entry shifted by workingKeyShort and XORed with workingkeyByte.
     */
    static String decode(int decodeOwner, int offset, int workingKey, short workingKeyShort, byte workingkeyByte) {
        StringBuilder strBuilder = new StringBuilder();
        int length = offset + multiplier;
        // Only a sum of exactly -1 reads the length from a table, taking the entry at offset +
        // workingKey.
        boolean fromTable = length == -1;
        if (fromTable) {
            byte[] table = byteTable;
            if (table != null) {
                int counter = stepAux + 83;
                step = counter % 128;
                length = (byte) (counter % 2 == 0 ? table[workingKey >> CdCvmActivity.offset] * multiplier
                        : table[CdCvmActivity.offset + workingKey] + multiplier);
            } else {
                length = (short) (UByteBuffer[CdCvmActivity.offset + workingKey] + multiplier);
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            int counter = stepAux + 117;
            step = counter % 128;
            // The starting index depends on the counter's parity. The odd path uses workingKey +
            // length - 2 + offset.
            int index = counter % 2 == 0 ? ((workingKey - length) >>> 5) / CdCvmActivity.offset
                    : workingKey + length - 2 + CdCvmActivity.offset;
            if (fromTable) {
                // The table-length case moves one slot further before reading characters.
                index += 1;
            } else {
                int next = stepAux + 77;
                step = next % 128;
            }
            // The cast to char keeps the low 16 bits of the sum.
            char decodedkey = (char) (decodeOwner + shift);
            strBuilder.append(decodedkey);
            for (int position = 1; position < length; position++) {
                byte[] table = byteTable;
                int nextIndex;
                int value;
                if (table != null) {
                    int loopCounter = step + 31;
                    stepAux = loopCounter % 128;
                    if (loopCounter % 2 != 0) {
                        // On the odd path the index advances by 74 and the char is a product, not
                        // a sum.
                        nextIndex = index + 74;
                        value = decodedkey * ((byte) (table[index] % workingKeyShort) ^ workingkeyByte);
                    } else {
                        // On the even path the index walks downward by one per character.
                        nextIndex = index - 1;
                        short entry = (byte) (table[index] + workingKeyShort);
                        value = decodedkey + (entry ^ workingkeyByte);
                    }
                } else {
                    // The UByteBuffer path always walks downward by one and adds the XORed entry.
                    nextIndex = index - 1;
                    short entry = (short) (UByteBuffer[index] + workingKeyShort);
                    value = decodedkey + (entry ^ workingkeyByte);
                }
                decodedkey = (char) value;
                index = nextIndex;
                strBuilder.append(decodedkey);
            }
        }
        return strBuilder.toString();
    }

    /**
     * Decrypts the input two chars at a time with PairCipher and the four callback keys, then
     * keeps the first length chars.
     */
    private static String decodeCallbackString(String encoded, int length) {
        int counter = callbackCounter + 75;
        callbackCounterAux = counter % 128;
        if (counter % 2 == 0) {
            // Throws NullPointerException on this branch.
            int size = ((Object[]) null).length;
        }
        char[] input = null;
        if (encoded != null) {
            input = encoded.toCharArray();
        }
        // The output has the same size as the input. The loop reads input[i + 1], so the input
        // length must be even, and length must not exceed it, or new String throws.
        char[] output = new char[input.length];
        char[] pair = new char[2];
        for (int i = 0; i < input.length; i += 2) {
            int loopCounter = callbackCounterAux + 7;
            callbackCounter = loopCounter % 128;
            pair[0] = input[i];
            pair[1] = input[i + 1];
            // Both slots are copied out of pair after decrypt, so output holds whatever decrypt
            // leaves in the array.
            PairCipher.decrypt(pair, callbackKey0, callbackKey1, callbackKey2, callbackKey3);
            output[i] = pair[0];
            output[i + 1] = pair[1];
        }
        return new String(output, 0, length);
    }

    /**
     * Sets the decoder parameters. Because byteTable is an empty array and not null, decode takes
     * its byteTable branches rather than UByteBuffer.
     */
    static void initTables() {
        byteTable = new byte[]{};
        offset = 720176940;
        shift = 1022194573;
        multiplier = 124;
    }

    /**
     * The unchecked cast to the inferred type lets any Throwable, checked or not, leave a method
     * without declaring it. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable roThrowable) throws T {
        throw (T) roThrowable;
    }

    /**
     * Returns Object's identity hash code through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
