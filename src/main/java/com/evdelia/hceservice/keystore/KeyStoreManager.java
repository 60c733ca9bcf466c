/*
 * Manages Android Keystore keys per alias. createKey loads or makes an AES-CTR key and wraps it in
 * a SessionEntry, ensureKey loads or makes an HMAC-SHA512 key, mac signs data with the cached key,
 * and deleteKey and wipeAll tear state down. Keys found or created go into the inherited keyCache,
 * and sessions holds the SessionEntry objects that wipeAll later visits. The byte-array encrypt
 * and decrypt overloads do no cryptography themselves: each resolves a class through
 * ClassResolver, calls a no-argument static method to get a target object, then invokes a (byte[],
 * String) method on that target. Most methods also advance the two static counters, whose parity
 * picks between branches.
 */
package com.evdelia.hceservice.keystore;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class KeyStoreManager extends KeyManagerBase {
    // Counters that drive the opaque branch predicates below.
    private static int sdkCounter;
    /**
     * The two counters are only ever assigned values of the form (other counter + positive
     * constant) % 128. Starting from 0 and 1, they stay within 0..127, so the % 2 tests never see
     * a negative remainder.
     */
    private static int stateCounter;
    /**
     * Holds the target object from the most recent reflective encrypt or decrypt call; each of the
     * four reflective methods overwrites it before making its second invocation.
     */
    private Object cachedTarget;
    static {
        sdkCounter = 0;
        stateCounter = 1;
    }

    /**
     * Loads the keystore before the object is returned, so the keyStore field used by every key
     * method is ready; load failures propagate as the declared exceptions.
     */
    public KeyStoreManager(Context context) throws GeneralSecurityException, IOException {
        super(context);
        super.loadKeyStore();
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the cast to T is erased, so
     * the compiler sees only the generic throws clause. The RuntimeException return type lets
     * callers write throw sneakyThrow(t), which satisfies flow analysis although the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    final void createKey(String str) throws NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException {
        // The bitwise steps reduce to sdkCounter + 31, since i ^ 31 plus twice i & 31 equals i +
        // 31; for example, 0 becomes 31 in stateCounter.
        int i = sdkCounter;
        int i1 = i & 0x1f;
        int i2 = (i | 0x1f) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        SecretKey secretKey;
        try {
            // Looks up an existing key under the alias first, with a null password as
            // AndroidKeyStore entries take none, so repeated calls reuse the key instead of
            // replacing it.
            secretKey = (SecretKey) this.keyStore.getKey(str, null);
            if (secretKey == null) {
                // Generates the AES key inside AndroidKeyStore for encrypt and decrypt in CTR mode
                // with no padding; randomized encryption is turned off, which lets callers supply
                // their own IV.
                KeyGenerator instance = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                instance.init(new KeyGenParameterSpec.Builder(str, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CTR)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false).build());
                instance.generateKey();
                // Reads the key back from the keystore, so the cached object is the keystore's own
                // handle rather than the value returned by generateKey.
                secretKey = (SecretKey) this.keyStore.getKey(str, null);
                // Reduces to sdkCounter + 91: i & m plus i | m always equals i + m.
                int i6 = sdkCounter;
                int i7 = i6 & 0x5b;
                int i8 = -(-(i6 ^ 0x5b | i7));
                int i9 = (i7 & i8) + (i8 | i7);
                stateCounter = i9 % 128;
                int i10 = i9 % 2;
            }
        } catch (Exception e) {
            // Any lookup or generation failure is printed and the method returns without caching
            // anything, so the declared checked exceptions never leave this block.
            e.printStackTrace();
            return;
        }
        try {
            // Caches the key and registers a SessionEntry built from the key, the alias and the
            // inherited entryConfig. A failure here is also only printed, which can leave the key
            // cached without a session.
            this.keyCache.put(str, secretKey);
            this.sessions.put(str, new SessionEntry(secretKey, str, this.entryConfig));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reduces to sdkCounter + 123, since ~x + 2x equals x - 1.
        int i6 = sdkCounter + 124;
        int i7 = ~i6 + ((i6 & ~0) << 1);
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Passes the data and the inherited algorithm string to a reflectively resolved method and
     * returns its byte[] result. Failures of the first reflective call, and non-runtime failures
     * of the second, are rethrown unchecked through sneakyThrow; a RuntimeException from the
     * second call makes the method return null.
     */
    @Override
    final byte[] encrypt(byte[] bArr) {
        Class<byte[]> cls = byte[].class;
        try {
            int i = sdkCounter;
            // Reduces to sdkCounter + 95, because (i & ~m | ~i & m) is i ^ m, and adding twice i &
            // m gives i + m. The parity of that sum selects which of the two paths below runs.
            int i1 = (i & ~0x5f | ~i & 0x5f) + ((i & 0x5f) << 1);
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                Object target;
                try {
                    // ClassResolver.resolve takes an int, a char and an int, and its result is
                    // cast to Class. That class's no-argument method checkCardType is invoked with
                    // a null receiver, so it must be static, and it supplies the target for the
                    // second call.
                    int i2 = 49 - TextUtils.getCapsMode("", 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    target = ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(i2,
                            (char) (17520 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            (android.os.Process.myPid() >> 22) + 43)).getMethod("checkCardType", null)
                            .invoke(null, null);
                } catch (Throwable throwable) {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException, so the cause is unwrapped and rethrown. When
                    // there is no cause, as with lookup failures such as NoSuchMethodException,
                    // the original throwable is rethrown.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                this.cachedTarget = target;
                byte[] bArr2;
                try {
                    // The array order matches the looked-up parameter types: index 0 is the byte[]
                    // data and index 1 is the algorithm string.
                    Object[] objArr = new Object[2];
                    objArr[1] = this.algorithm;
                    objArr[0] = bArr;
                    bArr2 = (byte[]) ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(
                            ExpandableListView.getPackedPositionGroup(0L) + 49,
                            (char) (View.getDefaultSize(0, 0) + 17519), 91 - AndroidCharacter.getMirror('0')))
                            .getMethod("valueOf", cls, String.class).invoke(target, objArr);
                } catch (Throwable throwable) {
                    // Only a RuntimeException becomes a null result, whether it was unwrapped from
                    // the invoked method or thrown by reflection itself, such as a
                    // ClassCastException. Checked failures and errors fall through to the outer
                    // catch.
                    try {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
                int i3 = 42 / 0;
                return bArr2;
            }
            // The other parity path repeats the same two-step sequence with the same method names;
            // only the way the resolve arguments are computed differs.
            Object target;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                target = ((Class) com.evdelia.hceservice.common.ClassResolver.resolve((uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1) + 48,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17518),
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43)).getMethod("checkCardType", null)
                        .invoke(null, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            this.cachedTarget = target;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = this.algorithm;
                objArr[0] = bArr;
                return (byte[]) ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(-16777167
                        - Color.rgb(0, 0, 0), (char) (17519 - (android.os.Process.myPid() >> 22)),
                        TextUtils.getTrimmedLength("") + 43)).getMethod("valueOf", cls, String.class)
                        .invoke(target, objArr);
            } catch (Throwable throwable) {
                try {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (RuntimeException e) {
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is there only to satisfy the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Calls wipe on every registered SessionEntry in iteration order and returns true once all
     * have been visited. The sessions map itself is not cleared, so the entries stay registered.
     */
    @Override
    final boolean wipeAll() {
        int state = stateCounter;
        int i = state & 0x2b;
        int i1 = (state | 0x2b) & ~i;
        int i2 = -(-(i << 1));
        // Reduces to stateCounter + 43, and the parity of the sum chooses the branch.
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        sdkCounter = i3 % 128;
        Iterator<Map.Entry<String, SessionEntry>> iterator;
        if (i3 % 2 != 0) {
            iterator = this.sessions.entrySet().iterator();
            int i4 = 57 / 0;
        } else {
            iterator = this.sessions.entrySet().iterator();
        }
        while (iterator.hasNext()) {
            int state1 = stateCounter;
            int i4 = state1 & 0x77;
            // Each loop pass writes sdkCounter twice, first as stateCounter + 119 and then as
            // stateCounter + 57; neither step changes stateCounter.
            int i5 = ((state1 | 0x77) & ~i4) + (i4 << 1);
            sdkCounter = i5 % 128;
            int i6 = i5 % 2;
            iterator.next().getValue().wipe();
            int state2 = stateCounter;
            int i7 = state2 ^ 0x39;
            int i8 = (state2 & 0x39) << 1;
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            sdkCounter = i9 % 128;
            int i10 = i9 % 2;
        }
        // Adding 69, subtracting 1 and then applying ~x + 2x (which is x - 1) gives stateCounter +
        // 67.
        int i4 = stateCounter + 69 - 1;
        int i5 = ~i4 + ((i4 & ~0) << 1);
        sdkCounter = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }

    /**
     * Loads the HMAC key for the alias or creates one; on normal return the key is in keyCache,
     * where mac looks for it. Keystore lookup failures propagate as GeneralSecurityException.
     */
    @Override
    final void ensureKey(String str) throws GeneralSecurityException {
        SecretKey secretKey;
        int state = stateCounter;
        int i = state & 0xf;
        int i1 = -(-(state ^ 0xf | i));
        // Reduces to stateCounter + 15: s ^ 15 | (s & 15) is s | 15, and (s | 15) + (s & 15)
        // equals s + 15.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        sdkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            secretKey = (SecretKey) this.keyStore.getKey(str, null);
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            secretKey = (SecretKey) this.keyStore.getKey(str, null);
        }
        if (secretKey == null) {
            // A missing key is built from 16 random bytes supplied by the base class and imported
            // with KeyProtection purpose 4, which is KeyProperties.PURPOSE_SIGN. The in-memory
            // SecretKeySpec, not a keystore handle, is what gets cached.
            SecretKeySpec secretKeySpec = new SecretKeySpec(KeyManagerBase.generateRandomBytes(16), "HmacSHA512");
            this.keyStore.setEntry(str, new KeyStore.SecretKeyEntry(secretKeySpec), new KeyProtection.Builder(4).build());
            secretKey = secretKeySpec;
            int i3 = sdkCounter;
            int i4 = i3 ^ 0x75;
            int i5 = (i3 & 0x75 | i4) << 1;
            int i6 = -i4;
            // Reduces to sdkCounter + 117, since 2(x | m) - (x ^ m) equals x + m.
            int i7 = (i5 & i6) + (i5 | i6);
            stateCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        // Caches whichever key was found or created. keyCache is shared with createKey, so both
        // methods write to the same alias space.
        this.keyCache.put(str, secretKey);
        int state1 = stateCounter;
        int i3 = state1 & 0x3d;
        int i4 = state1 ^ 0x3d | i3;
        // Reduces to stateCounter + 61.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sdkCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 36 / 0;
        }
    }

    /**
     * A null alias skips the keystore and cache removal, but the counter updates still run. Any
     * SessionEntry that createKey registered for the alias stays in sessions.
     */
    @Override
    final void deleteKey(String str) throws KeyStoreException {
        int state = stateCounter;
        // Reduces to stateCounter + 41.
        int i = (state ^ 0x29) + ((state & 0x29) << 1);
        sdkCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 92 / 0;
        }
        if (str != null) {
            this.keyStore.deleteEntry(str);
            this.keyCache.remove(str);
            int i2 = sdkCounter;
            int i3 = (i2 ^ 0x3a) + ((i2 & 0x3a) << 1);
            // i3 & ~0 is i3 itself and i3 | -1 is -1, so the result is sdkCounter + 57.
            int i4 = (i3 & ~0) + (i3 | 0xffffffff);
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        int i2 = sdkCounter;
        int i3 = i2 ^ 0x41;
        int i4 = (i2 & 0x41) << 1;
        // Reduces to sdkCounter + 65.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Follows the same resolution, unwrapping and null-on-RuntimeException rules as
     * encrypt(byte[]). The difference is that the second reflective call looks up a (byte[],
     * String) method named checkCardType instead of valueOf.
     */
    @Override
    final byte[] decrypt(byte[] bArr) {
        Class<byte[]> cls = byte[].class;
        try {
            int state = stateCounter;
            // Reduces to stateCounter + 115, and its parity picks the path.
            int i = (state ^ 0x73) + ((state & 0x73) << 1);
            sdkCounter = i % 128;
            if (i % 2 != 0) {
                Object target;
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i1 = 50 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char c = (char) (Color.alpha(0) + 17519);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    target = ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(i1, c,
                            43 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                            .getMethod("checkCardType", null).invoke(null, null);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                this.cachedTarget = target;
                byte[] bArr2;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = this.algorithm;
                    objArr[0] = bArr;
                    bArr2 = (byte[]) ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(48
                            - android.os.Process.getGidForName(""),
                            (char) ((android.os.Process.myTid() >> 22) + 17519),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 43))
                            .getMethod("checkCardType", cls, String.class).invoke(target, objArr);
                } catch (Throwable throwable) {
                    try {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
                int i1 = 52 / 0;
                return bArr2;
            }
            // The alternate path uses the same method names and argument order as the branch
            // above; only the computation of the resolve arguments differs.
            Object target;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                target = ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(50
                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (android.os.Process.getGidForName("") + 17520), (android.os.Process.myTid() >> 22) + 43))
                        .getMethod("checkCardType", null).invoke(null, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            this.cachedTarget = target;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = this.algorithm;
                objArr[0] = bArr;
                float complexToFloat = TypedValue.complexToFloat(0);
                return (byte[]) ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(49
                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (-16759697 - Color.rgb(0, 0, 0)),
                        43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("checkCardType", cls, String.class).invoke(target, objArr);
            } catch (Throwable throwable) {
                try {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (RuntimeException e) {
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Computes an HMAC-SHA512 over the data with the key cached under the alias. ensureKey must
     * have run for that alias on this instance first, because createKey writes AES keys into the
     * same keyCache.
     */
    @Override
    final byte[] mac(String str, byte[] bArr) throws UnrecoverableEntryException, NoSuchAlgorithmException,
            KeyStoreException, InvalidKeyException {
        int i = sdkCounter + 58;
        // i | -1 is -1, so the expression is -2 + i + 1, which is sdkCounter + 57.
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        SecretKey key = this.keyCache.get(str);
        // A fresh Mac is obtained on every call, so no Mac state carries over between calls.
        Mac instance = Mac.getInstance("HmacSHA512");
        instance.init(key);
        byte[] doFinal = instance.doFinal(bArr);
        int i3 = sdkCounter;
        // Reduces to sdkCounter + 17, since ~-(x) equals x - 1.
        int i4 = ((i3 ^ 0x11 | i3 & 0x11) << 1) - ~-(~i3 & 0x11 | i3 & ~0x11) - 1;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return doFinal;
    }

    /**
     * Uses the same two-step reflective sequence as the one-argument overload, but with no parity
     * split. The caller's string replaces the inherited algorithm as the second argument, and the
     * second call looks up checkCardType with (byte[], String).
     */
    @Override
    final byte[] encrypt(byte[] bArr, String str) {
        try {
            int i = sdkCounter;
            int i1 = i & 0x59;
            // Reduces to sdkCounter + 89, stored in stateCounter modulo 128.
            int i2 = ((i | 0x59) & ~i1) + (i1 << 1);
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            Object target;
            try {
                target = ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(TextUtils.indexOf("", "", 0, 0) + 49,
                        (char) (17519 - TextUtils.getOffsetAfter("", 0)),
                        ExpandableListView.getPackedPositionChild(0L) + 44)).getMethod("checkCardType", null)
                        .invoke(null, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            this.cachedTarget = target;
            byte[] bArr2;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = str;
                objArr[0] = bArr;
                int i4 = TextUtils.lastIndexOf("", '0') + 50;
                char c = (char) (17519 - Color.green(0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                bArr2 = (byte[]) ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(i4, c,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42))
                        .getMethod("checkCardType", byte[].class, String.class).invoke(target, objArr);
            } catch (Throwable throwable) {
                try {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (RuntimeException e) {
                    return null;
                }
            }
            // Reduces to stateCounter + 121. It runs only when the second call returned normally,
            // because the null path returns earlier.
            int state = stateCounter;
            int i4 = (state ^ 0x79 | state & 0x79) << 1;
            int i5 = -(~state & 0x79 | state & ~0x79);
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            sdkCounter = i6 % 128;
            int i7 = i6 % 2;
            return bArr2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Counterpart of the two-argument encrypt, except that the second reflective call looks up
     * valueOf rather than checkCardType; exception handling and the null result on
     * RuntimeException are the same.
     */
    @Override
    final byte[] decrypt(byte[] bArr, String str) {
        try {
            int state = stateCounter;
            int i = state & 0x21;
            int i1 = state | 0x21;
            // (s & 33) + (s | 33) equals s + 33, which is stored in sdkCounter modulo 128.
            int i2 = (i & i1) + (i1 | i);
            sdkCounter = i2 % 128;
            int i3 = i2 % 2;
            Object target;
            try {
                int i4 = (KeyEvent.getMaxKeyCode() >> 16) + 49;
                char c = (char) (View.getDefaultSize(0, 0) + 17519);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                target = ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(i4, c,
                        44 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .getMethod("checkCardType", null).invoke(null, null);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            this.cachedTarget = target;
            byte[] bArr2;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = str;
                objArr[0] = bArr;
                int i4 = (ViewConfiguration.getEdgeSlop() >> 16) + 49;
                float maxVolume = AudioTrack.getMaxVolume();
                float maxVolume1 = AudioTrack.getMaxVolume();
                // Here the receiver is the target from the first call, whereas the first call used
                // a null receiver and therefore needed a static method.
                bArr2 = (byte[]) ((Class) com.evdelia.hceservice.common.ClassResolver.resolve(i4,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17518),
                        44 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)))
                        .getMethod("valueOf", byte[].class, String.class).invoke(target, objArr);
            } catch (Throwable throwable) {
                try {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                } catch (RuntimeException e) {
                    return null;
                }
            }
            int state1 = stateCounter;
            // Reduces to stateCounter + 63, since subtracting ~y and then 1 adds y.
            int i4 = (state1 & ~0x3f | ~state1 & 0x3f) - ~((state1 & 0x3f) << 1) - 1;
            sdkCounter = i4 % 128;
            int i5 = i4 % 2;
            return bArr2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
