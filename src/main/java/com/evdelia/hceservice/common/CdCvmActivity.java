/*
 * Runs the biometric cardholder-verification screen. onCreate gets an SDK state object by
 * reflection and reads its SharedPreferences. If no MAC hash is stored there, it shows a
 * registration BiometricPrompt; otherwise it shows a login prompt. Both prompts are bound to a Mac
 * from MacHelper. RegisterAuthCallback hands a successful result to storeBiometricHash, which
 * saves the hex MAC. LoginAuthCallback hands it to verifyBiometricHash, which compares against the
 * stored value and, on a match, fills the CdCvm singleton and updates card state through
 * reflection. reflectedTarget must be set in onCreate before either callback runs, and static
 * counters stepped by most methods pick between branches by parity.
 */
package com.evdelia.hceservice.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.evdelia.hceservice.common.cdcvm.CdCvm;
import com.evdelia.hceservice.common.cdcvm.Entity;
import com.evdelia.hceservice.common.cdcvm.Type;
import com.evdelia.hceservice.crypto.KeyStoreHelper;
import com.evdelia.hceservice.crypto.MacHelper;
import com.guard.cipher.KeyStream;
import com.guard.cipher.PairCipher;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Activity hosting both prompts; the static hash methods and the callbacks reach its instance
 * fields through the activity reference they are given.
 */
public class CdCvmActivity extends AppCompatActivity {
  /** When false, the task is moved to the back once the stored biometric hash has been checked. */
  boolean finishOnBack = false;

  /**
   * promptInfoPin describes the registration prompt and promptInfo the login prompt;
   * biometricPrompt pairs with the first and biometricPromptAlt with the second.
   */
  private BiometricPrompt.PromptInfo promptInfo, promptInfoPin;
  private BiometricPrompt biometricPrompt, biometricPromptAlt;

  /** Variable for Macvalue calculation. */
  private MacHelper macHelper;

  /** Object obtained by reflection that holds the SDK's preferences and state. */
  Object reflectedTarget;

  /**
   * Set to 62 by initKeyBytes; encryptToBase64 masks it with 5 to seed a reflected method name, so
   * changing it changes that name.
   */
  public static int cardState = 0;

  // Counters stepped throughout this class; their parity picks between code paths, some of which throw.
  static int stateCounter;
  /**
   * Starts at 1 before the static block steps it.
   */
  static int stateFlag = 1;

  /**
   * Key chars passed to PairCipher.decrypt by decodeWithKey; they must be set before any string is
   * decoded.
   */
  private static char keyCharA;
  private static char keyCharB;
  private static char keyCharC;
  private static char keyCharD;
  /**
   * Byte source read by buildString and encryptToBase64 when they build reflected class and method
   * names.
   */
  private static byte[] keyBytes;

  private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

  static {
    // initKeyChars runs before initKeyBytes so that the key chars exist before anything else in
    // the class can use them.
    initKeyChars();
    initKeyBytes();
    stateFlag = (stateCounter + 31) % 128;
  }

  /** Stores the hex MAC of the authenticated crypto object in the SDK preferences. */
  static void storeBiometricHash(CdCvmActivity activity, BiometricPrompt.CryptoObject cryptoObject, String alias)
      throws GeneralSecurityException, IOException {
    // The whole body sits in a Throwable catch so that checked exceptions from reflection can be
    // rethrown through sneakyThrow without being declared.
    try {
      stateCounter = (stateFlag + 123) % 128;
      // Hex form of the MAC over the authenticated crypto object's value under alias;
      // verifyBiometricHash later compares strings exactly, so both sides must use the same alias
      // and hex encoding.
      String macHex = toHex(MacHelper.computeMac(alias, cryptoObject.b()));
      Object target = activity.reflectedTarget;
      Context applicationContext = activity.getApplicationContext();
      SharedPreferences preferences;
      try {
        // Resolves a class and calls its values(Context) method on reflectedTarget to obtain the
        // SDK preferences; reflectedTarget must already have been set by onCreate.
        preferences = (SharedPreferences) ((Class<?>) ClassResolver.resolve(
            49 - (ViewConfiguration.getEdgeSlop() >> 16),
            (char) (ImageFormat.getBitsPerPixel(0) + 17520),
            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43))
            .getMethod("values", Context.class).invoke(target, applicationContext);
      } catch (Throwable e) {
        // Reflection wraps an exception thrown inside the invoked method; rethrowing the cause
        // lets callers see the original exception rather than the wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      SharedPreferences.Editor editor = preferences.edit();
      // apply() updates the in-memory preferences at once and writes to disk in the background.
      // Later contains or getString calls on the same object therefore see the hash before the
      // write finishes.
      editor.putString(decodeWithKey("", 13 - View.MeasureSpec.getMode(0)).intern(), macHex).apply();
      int step = stateCounter + 61;
      stateFlag = step % 128;
      if (step % 2 == 0) {
        int nullLength = ((Object[]) null).length;
      }
    } catch (Throwable t) {
      // Rethrows the exact Throwable, checked or not, unchanged.
      throw sneakyThrow(t);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Both branches below do the same work and differ only in how the resolver arguments are
    // computed; either way reflectedTarget is filled before super.onCreate.
    try {
      int sdkInt = Build.VERSION.SDK_INT;
      int step = stateFlag + 93;
      stateCounter = step % 128;
      boolean hasStatus;
      if (step % 2 != 0) {
        EvdeliaHceService.setIsPinpageRequired(false);
        Object target;
        try {
          float complexToFloat = TypedValue.complexToFloat(0);
          int classIndex = 49 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 17519);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          // Invokes a no-argument checkCardType with a null receiver, so it is a static method;
          // its return value becomes the object every later reflective call runs against.
          target = ((Class<?>) ClassResolver.resolve(classIndex, classKey,
              (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42))
              .getMethod("checkCardType", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        reflectedTarget = target;
        // super.onCreate comes after reflectedTarget is stored, so nothing started by the
        // framework sees a null target.
        super.onCreate(savedInstanceState);
        hasStatus = getIntent().hasExtra(IntentExtra.STATUS.getKey());
      } else {
        EvdeliaHceService.setIsPinpageRequired(false);
        Object target;
        try {
          int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49;
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          target = ((Class<?>) ClassResolver.resolve(classIndex,
              (char) (17519 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
              (ViewConfiguration.getWindowTouchSlop() >> 8) + 43))
              .getMethod("checkCardType", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        reflectedTarget = target;
        super.onCreate(savedInstanceState);
        hasStatus = getIntent().hasExtra(IntentExtra.STATUS.getKey());
      }
      if (hasStatus) {
        stateCounter = (stateFlag + 77) % 128;
        // Read only when the extra is present; otherwise finishOnBack keeps false and
        // verifyBiometricHash moves the task to the back.
        finishOnBack = getIntent().getBooleanExtra(IntentExtra.STATUS.getKey(), false);
        stateFlag = (stateCounter + 125) % 128;
      }
      getSystemService(Context.KEYGUARD_SERVICE);
      macHelper = new MacHelper();
      boolean registered;
      try {
        Object target = reflectedTarget;
        Context applicationContext = getApplicationContext();
        SharedPreferences preferences;
        try {
          preferences = (SharedPreferences) ((Class<?>) ClassResolver.resolve(
              (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49,
              (char) (17519 - TextUtils.getTrimmedLength("")),
              43 - Color.alpha(0)))
              .getMethod("values", Context.class).invoke(target, applicationContext);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Whether a hash is already stored under the decoded key decides between the registration
        // prompt and the login prompt.
        registered = preferences.contains(decodeWithKey("", TextUtils.indexOf("", '0') + 14).intern());
        // Registration is offered only from API 23 up; below that no prompt is shown, and because
        // registered is false the login block is skipped as well.
        if (!registered && sdkInt >= 23) {
          Executor executor = ContextCompat.getMainExecutor(this);
          biometricPrompt = new BiometricPrompt(this, executor, new RegisterAuthCallback(this));
          promptInfoPin =
              new BiometricPrompt.PromptInfo.Builder()
                  .f("AcmeSdk Authentication")
                  .e("Please REGISTER  your biometric data ")
                  .c("Please RESTART PAYMENT after registration is complete ")
                  .b(false)
                  .d("Use app password")
                  .build();
          // The prompt is shown only when BiometricManager reports BIOMETRIC_SUCCESS; otherwise
          // the activity stays open without a prompt.
          if (BiometricManager.from(getApplicationContext()).canAuthenticate()
              == BiometricManager.BIOMETRIC_SUCCESS) {
            Mac macBio = macHelper.getMac(decodeWithKey("", 20 - TextUtils.indexOf("", "", 0, 0)).intern());
            // Wrapping the Mac in a CryptoObject ties it to the authentication, and the callback
            // reads it back from the result to compute the hash.
            biometricPrompt.authenticate(promptInfoPin, new BiometricPrompt.CryptoObject(macBio));
            stateFlag = (stateCounter + 1) % 128;
          }
        }
      } catch (GeneralSecurityException | IOException e) {
        return;
      }
      // The login prompt uses LoginAuthCallback, so a successful scan leads to verifyBiometricHash
      // instead of storing a new hash.
      if (registered) {
        int loginStep = stateFlag + 31;
        stateCounter = loginStep % 128;
        if (loginStep % 2 != 0 ? sdkInt >= 98 : sdkInt >= 23) {
          try {
            promptInfo =
                new BiometricPrompt.PromptInfo.Builder()
                    .f("AcmeSdk Authentication")
                    .e("Please login to get access")
                    .c("Please use biometric  authentication")
                    .b(false)
                    .d("Use app password")
                    .build();
            Executor executor = ContextCompat.getMainExecutor(this);
            biometricPromptAlt = new BiometricPrompt(this, executor, new LoginAuthCallback(this));
            if (BiometricManager.from(getApplicationContext()).canAuthenticate()
                == BiometricManager.BIOMETRIC_SUCCESS) {
              Mac macBio = macHelper.getMac(
                  decodeWithKey("", 20 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
              biometricPromptAlt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(macBio));
              stateFlag = (stateCounter + 71) % 128;
            }
          } catch (Exception e) {
            // Only security and I/O failures are swallowed; any other exception propagates to the
            // outer catch.
            if (e instanceof GeneralSecurityException || e instanceof IOException) {
              return;
            }
            throw e;
          }
          stateCounter = (stateFlag + 1) % 128;
          // Returning here skips the trailing counter step below, which only the non-login path
          // reaches.
          return;
        }
      }
      int tailStep = stateCounter + 103;
      stateFlag = tailStep % 128;
      if (tailStep % 2 == 0) {
        int nullLength = ((Object[]) null).length;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decodes encText two chars at a time through PairCipher with the four static key chars, then
   * keeps the first length chars of the result.
   */
  static String decodeWithKey(String encText, int length) {
    char[] encTextArray;
    stateFlag = (stateCounter + 105) % 128;
    if (encText != null) {
      int step = stateCounter + 103;
      stateFlag = step % 128;
      if (step % 2 != 0) {
        encTextArray = encText.toCharArray();
      } else {
        encTextArray = encText.toCharArray();
        int nullLength = ((Object[]) null).length;
      }
    } else {
      encTextArray = null;
    }
    // The output buffer has the same length as the input; length must not exceed it.
    char[] decodedcharArray = new char[encTextArray.length];

    char[] pairOfChars = new char[2];
    // The index advances twice per pass, once in the body and once in the header. For example, i =
    // 0 decodes chars 0 and 1, and the next pass starts at 2.
    for (int i = 0; i < encTextArray.length; i++) {
      stateFlag = (stateCounter + 25) % 128;

      pairOfChars[0] = encTextArray[i++];
      pairOfChars[1] = encTextArray[i];
      PairCipher.decrypt(pairOfChars, keyCharA, keyCharB, keyCharC, keyCharD);
      decodedcharArray[i - 1] = pairOfChars[0];
      decodedcharArray[i] = pairOfChars[1];
    }

    // Truncating to length drops any chars decoded beyond the requested size.
    return new String(decodedcharArray, 0, length);
  }

  /** Compares the hex MAC of the authenticated crypto object with the stored one and records the result. */
  static void verifyBiometricHash(CdCvmActivity activity, BiometricPrompt.CryptoObject cryptoObject, String alias) {
    try {
      stateCounter = (stateFlag + 113) % 128;
      // Recomputes the hex MAC exactly as storeBiometricHash does, so the two values match only
      // when the same key and the same authenticated value are used.
      String macHex = toHex(MacHelper.computeMac(alias, cryptoObject.b()));
      try {
        Object target = activity.reflectedTarget;
        Context applicationContext = activity.getApplicationContext();
        SharedPreferences preferences;
        try {
          preferences = (SharedPreferences) ((Class<?>) ClassResolver.resolve(
              (KeyEvent.getMaxKeyCode() >> 16) + 49,
              (char) (17519 - (ViewConfiguration.getScrollBarSize() >> 8)),
              43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
              .getMethod("values", Context.class).invoke(target, applicationContext);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        int volumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        // The stored hash must exist for this comparison. A mismatch skips all the state updates
        // below but still reaches the task move.
        if (preferences.getString(decodeWithKey("", volumeSign + 12).intern(), null).equals(macHex)) {
          stateFlag = (stateCounter + 13) % 128;
          // One timestamp is used both for the CdCvm record and for the reflective
          // checkCardType(long) call, so the two agree.
          long now = Calendar.getInstance().getTimeInMillis();
          CdCvm cdCvm = CdCvm.getInstance();
          cdCvm.setEntity(Entity.MOBILE_APP);
          cdCvm.setType(Type.PATTERN);
          try {
            // The status is the Base64 result of encrypting with the public key stored under a
            // decoded alias.
            cdCvm.setCdCvmStatus(encryptToBase64(
                decodeWithKey("", (ViewConfiguration.getTapTimeout() >> 16) + 13).intern(), ""));
            stateCounter = (stateFlag + 19) % 128;
          } catch (SdkException e) {
            // The status stays unset; the timestamp is still recorded.
          }
          cdCvm.setTimeStampOFLastSuccessfulCdcvm(now);
          Object stateTarget = activity.reflectedTarget;
          try {
            ((Class<?>) ClassResolver.resolve(
                49 - ExpandableListView.getPackedPositionType(0L),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 17520),
                TextUtils.indexOf("", "") + 43))
                .getMethod("CardState", boolean.class).invoke(stateTarget, Boolean.TRUE);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          Object timeTarget = activity.reflectedTarget;
          try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((Class<?>) ClassResolver.resolve(
                50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (char) (17519 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 43))
                .getMethod("checkCardType", long.class).invoke(timeTarget, now);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The pin-page flag, cleared at the start of onCreate, is set again only after a
          // matching hash.
          EvdeliaHceService.setIsPinpageRequired(true);
          stateCounter = (stateFlag + 59) % 128;
        }
      } catch (GeneralSecurityException | IOException e) {
        return;
      }
      // Unless the STATUS extra asked for true, the activity leaves the foreground. With false,
      // moveTaskToBack acts only if this activity is the task root; with true, it moves the task
      // regardless.
      if (!activity.finishOnBack) {
        int step = stateFlag + 55;
        stateCounter = step % 128;
        if (step % 2 != 0) {
          activity.moveTaskToBack(false);
        } else {
          activity.moveTaskToBack(true);
        }
      }
      stateFlag = (stateCounter + 3) % 128;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  static void initKeyChars() {

    // These four values form the key that PairCipher.decrypt uses for every string in
    // decodeWithKey.
    keyCharA = 43222;

    keyCharD = 50274;
    keyCharC = 4788;
    keyCharB = 48443;
  }

  /**
   * Fills keyBytes and sets cardState to 62 during static initialisation.
   */
  static void initKeyBytes() {
    int step = stateCounter + 71;
    stateFlag = step % 128;
    keyBytes = new byte[]{};
    cardState = 62;
    int next = stateFlag + 117;
    stateCounter = next % 128;
    if (next % 2 != 0) {
      int quotient = 60 / 0;
    }
  }

  /** Builds a string from the bytes of {@code keyBytes}. */
  private static String buildString(int sizeSeed, byte startValue, short keyOffset) {
    // The counter parity picks between two ways of sizing the output and positioning the first
    // byte and key index.
    int step = stateCounter + 119;
    stateFlag = step % 128;
    int size;
    int value;
    byte[] keyBytesN;
    int nextKeyByteIndex;
    byte[] byteArray;
    int position;
    if (step % 2 == 0) {
      // In this branch the size is a shifted constant; in the other it is 19 minus three times
      // sizeSeed, so a seed of 4 gives 7 bytes.
      size = 62 << (2 << sizeSeed);
      value = startValue + 7;
      keyBytesN = keyBytes;
      nextKeyByteIndex = keyOffset + 38;
      byteArray = new byte[size];
      if (keyBytesN != null) {
        position = 1;
      } else {
        position = 1;
        value = nextKeyByteIndex - value - 10;
      }
    } else {
      size = 19 - sizeSeed * 3;
      value = startValue + 100;
      keyBytesN = keyBytes;
      nextKeyByteIndex = keyOffset + 4;
      byteArray = new byte[size];
      position = 0;
      if (keyBytesN == null) {
        value = nextKeyByteIndex - value - 10;
      }
    }
    // Each byte after the first is the previous value minus the next key byte minus 10. For
    // example, value 107 with key byte 3 gives 94. The loop returns once size bytes are written.
    while (true) {
      nextKeyByteIndex++;
      int nextPosition = position + 1;
      byteArray[position] = (byte) value;
      if (nextPosition == size) {
        // With hibyte 0, this String constructor maps each byte to the char with the same unsigned
        // value, 0 to 255.
        return new String(byteArray, 0);
      }
      byte keyByte = keyBytesN[nextKeyByteIndex];
      stateFlag = (stateCounter + 39) % 128;
      value = value - keyByte - 10;
      position = nextPosition;
    }
  }

  /**
   * Encrypts toSignStr with the public key from the certificate stored under alias and returns the
   * ciphertext as Base64. The cipher calls are made by reflection on names built from keyBytes.
   */
  static String encryptToBase64(String alias, String toSignStr) {
    try {
      stateFlag = (stateCounter + 29) % 128;
      String encoded;
      try {
        // Fails if no entry exists under alias; that exception is wrapped below.
        PublicKey publicKey = KeyStoreHelper.getEntry(alias).getCertificate().getPublicKey();
        Cipher cipher = KeyStoreHelper.getCipher();
        int step = stateCounter + 55;
        stateFlag = step % 128;
        stateCounter = (stateFlag + 11) % 128;
        // Class and method are resolved by name from keyBytes.
        try {
          byte classSeed = (byte) (keyBytes[7] + 1);
          // The class name is built from keyBytes and loaded with Class.forName.
          Class<?> cipherClass = Class.forName(buildString(classSeed, (byte) (classSeed | 6), (byte) -keyBytes[22]));
          byte methodSeed = (byte) -keyBytes[5];
          // A method taking an int and a Key is invoked on the cipher with 1 and the public key
          // before any data is passed.
          cipherClass.getMethod(buildString(methodSeed, methodSeed, keyBytes[7]), int.class, Key.class)
              .invoke(cipher, 1, publicKey);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // getBytes uses the platform default charset, so the encrypted bytes depend on it.
        byte[] data = toSignStr.getBytes();
        int dataStep = stateCounter + 65;
        stateFlag = dataStep % 128;
        stateCounter = (stateFlag + 5) % 128;
        byte[] doFinal;
        try {
          byte classSeed = (byte) (keyBytes[7] + 1);
          Class<?> cipherClass = Class.forName(buildString(classSeed, (byte) (classSeed | 6), (byte) -keyBytes[22]));
          // With cardState 62, methodSeed is 62 & 5 = 4, and methodStart is 0, which also makes
          // the key offset 0x14.
          byte methodSeed = (byte) (cardState & 5);
          byte methodStart = (byte) (methodSeed - 4);
          doFinal = (byte[]) cipherClass
              .getMethod(buildString(methodSeed, methodStart, (byte) (methodStart | 0x14)), byte[].class)
              .invoke(cipher, new Object[]{data});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded string contains no line breaks.
        encoded = Base64.encodeToString(doFinal, 2);
      } catch (Exception e) {
        // Any failure, including a missing key entry or reflection error, leaves as a
        // RuntimeException carrying the cause.
        throw new RuntimeException(e);
      }
      int step = stateCounter + 39;
      stateFlag = step % 128;
      if (step % 2 == 0) {
        int nullLength = ((Object[]) null).length;
      }
      return encoded;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Converts bytes to uppercase hex, two chars per byte. For example, 0x3C becomes "3C" and -1
   * becomes "FF".
   */
  static String toHex(byte[] bytes) {
    int step = stateCounter + 69;
    stateFlag = step % 128;
    char[] hexChars;
    int j;
    if (step % 2 == 0) {
      hexChars = new char[bytes.length + 1];
      j = 1;
    } else {
      hexChars = new char[bytes.length << 1];
      j = 0;
    }
    for (; j < bytes.length; j++) {
      stateFlag = (stateCounter + 41) % 128;
      // Masking with 0xFF turns a negative byte into 0 to 255 before it is split into nibbles.
      int v = bytes[j] & 0xFF;
      // The high nibble goes to the even index and the low nibble to the odd one, keeping the byte
      // order of the input.
      hexChars[j << 1] = hexDigits[v >>> 4];
      hexChars[(j << 1) + 1] = hexDigits[v & 0xF];
      stateCounter = (stateFlag + 49) % 128;
    }
    String result = new String(hexChars);
    int last = stateCounter + 111;
    stateFlag = last % 128;
    if (last % 2 == 0) {
      int nullLength = ((Object[]) null).length;
    }
    return result;
  }

  /**
   * The unchecked cast to the type parameter lets any Throwable be thrown without a throws clause.
   * The RuntimeException return type lets callers write "throw sneakyThrow(t)", though the method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /** Callback of the prompt that registers the biometric hash. */
  static final class RegisterAuthCallback extends BiometricPrompt.AuthenticationCallback {
    private static int xorMask;
    private static int callbackCounter;
    private static char xorChar;
    private static int callbackFlag = 1;
    /**
     * Along with xorMask and xorChar, this value is XORed into every decoded char. Only its low 16
     * bits survive the cast to char.
     */
    private static long xorKey = 1709442730743549993L;
    private CdCvmActivity activity;

    RegisterAuthCallback(CdCvmActivity activity) {
      this.activity = activity;
    }

    private static String decrypt(String data, String keyB, char seed, String keyA, int offset) {
      // Counter parity is stepped on entry, as in the outer class.
      int step = callbackCounter + 11;
      callbackFlag = step % 128;
      if (step % 2 == 0) {
        int nullLength = ((Object[]) null).length;
      }
      char[] keyAChars = null;
      if (keyA != null) {
        keyAChars = keyA.toCharArray();
        callbackFlag = (callbackCounter + 23) % 128;
      }
      char[] keyBChars = null;
      if (keyB != null) {
        callbackCounter = (callbackFlag + 27) % 128;
        keyBChars = keyB.toCharArray();
        callbackFlag = (callbackCounter + 87) % 128;
      }
      char[] dataChars = data != null ? data.toCharArray() : null;
      // The keys are cloned so that the seed and offset changes and the key-stream advance do not
      // touch the caller's arrays. keyA needs at least four chars and keyB at least three.
      char[] keyAWork = keyAChars.clone();
      char[] keyBWork = keyBChars.clone();
      // The seed alters only the first char of keyA, and the offset only the third char of keyB.
      keyAWork[0] = (char) (seed ^ keyAWork[0]);
      keyBWork[2] += (char) offset;
      int length = dataChars.length;
      char[] decoded = new char[length];
      for (int i = 0; i < length; i++) {
        KeyStream.advance(keyAWork, keyBWork, i);
        // Each index uses a different slot of the advanced keyA: index 0 uses slot 3, index 1 uses
        // slot 0, and so on, cycling every four chars.
        decoded[i] = (char) (dataChars[i] ^ keyAWork[(i + 3) % 4] ^ xorKey ^ xorMask ^ xorChar);
      }
      return new String(decoded);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
      int step = callbackFlag + 63;
      callbackCounter = step % 128;
      if (step % 2 != 0) {
        super.onAuthenticationError(errorCode, errString);
        Toast.makeText(
                activity.getApplicationContext(),
                "Authentication error: " + errString,
                Toast.LENGTH_LONG)
            .show();
      } else {
        super.onAuthenticationError(errorCode, errString);
        Toast.makeText(
                activity.getApplicationContext(),
                "Authentication error: " + errString,
                Toast.LENGTH_SHORT)
            .show();
      }
    }

    @Override
    public final void onAuthenticationFailed() {
      int step = callbackCounter + 69;
      callbackFlag = step % 128;
      // A rejected scan only calls the superclass; the prompt stays open for another try.
      super.onAuthenticationFailed();
      int next = callbackCounter + 87;
      callbackFlag = next % 128;
      if (next % 2 == 0) {
        int nullLength = ((Object[]) null).length;
      }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      int step = callbackFlag + 121;
      callbackCounter = step % 128;
      super.onAuthenticationSucceeded(result);
      try {
        // Stores the MAC under an alias produced by decrypt. The seed and offset are computed from
        // Color.alpha(0) and Color.red(0) plus a constant.
        CdCvmActivity.storeBiometricHash(activity, result.a(),
            decrypt("", "", (char) Color.alpha(0), "", Color.red(0) + 0x52b3957f).intern());
      } catch (GeneralSecurityException | IOException e) {
        // A key-store or I/O failure stops here without storing a hash, so the next onCreate
        // offers registration again.
        return;
      }
      callbackFlag = (callbackCounter + 125) % 128;
    }
  }

  /** Callback of the prompt that checks a registered biometric hash. */
  static final class LoginAuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * The activity whose reflectedTarget and finishOnBack flag verifyBiometricHash reads.
     */
    private final CdCvmActivity activity;

    LoginAuthCallback(CdCvmActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
      // Unlike RegisterAuthCallback, this callback always uses a short toast.
      super.onAuthenticationError(errorCode, errString);
      Toast.makeText(
              activity.getApplicationContext(),
              "Authentication error: " + errString,
              Toast.LENGTH_SHORT)
          .show();
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      super.onAuthenticationSucceeded(result);
      // The alias is decoded with length 20, the same call onCreate uses when creating the login
      // prompt's Mac.
      CdCvmActivity.verifyBiometricHash(activity, result.a(), decodeWithKey("", 20).intern());
    }
  }
}
