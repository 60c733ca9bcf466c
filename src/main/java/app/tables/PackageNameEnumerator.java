/*
 * Enumerates the names of installed Android packages. The list is fetched lazily through
 * PackageManager on the first hasMoreElements or nextElement and kept as an iterator, so each name
 * comes out once. A fetch failure, a null list or an empty list raises
 * PackageNameEnumeratorException. Each name is read reflectively, using class and field names
 * produced by decryptString. Most methods step the static counters stateIndex and stateSlot modulo
 * 128, and their parity picks some branches, so call order changes which paths run.
 */
package app.tables;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.arxan.guardit4j.util.PackageNameEnumeratorException;
import com.strings.cipher.KeyStream;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class PackageNameEnumerator implements Enumeration {
    public static int countA = 0x2;

    public static int stateOne = 0x1;

    public static int stateTwo = 0x27;

    public static int stateZero = 0x0;

    private static int counter = 0x0;

    private static char keyChar;

    /**
     * Mixed by XOR into every decrypted character along with counter and keyChar; only its low 16
     * bits survive the casts to int and char.
     */
    private static long seed = 9118652489346824085L;

    // Rolling counters that steer the branches below.
    private static int stateIndex = 0x1;

    private static int stateSlot = 0x0;

    private Context context;

    private Iterator<PackageInfo> packageIterator;

    /**
     * Builds each plain character by XOR of the cipher character with one word of the evolving
     * state, picked by (index + 3) % 4, plus the static seed, counter and keyChar;
     * KeyStream.advance updates state and key for each index before that word is read.
     */
    private static String decryptString(char stateMask, int keyOffset, String keyText, String cipherText,
                                        String stateText) {
        int step = stateIndex + 1;
        stateSlot = step % 128;
        char[] stateChars = null;
        if (stateText != null) {
            stateChars = stateText.toCharArray();
            step = stateSlot + 0x1D;
            stateIndex = step % 128;
        }
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] keyChars = null;
        if (keyText != null) {
            step = stateSlot + 0x4D;
            stateIndex = step % 128;
            keyChars = keyText.toCharArray();
        }
        char[] state = stateChars.clone();
        char[] key = keyChars.clone();
        state[0] = (char) (stateMask ^ state[0]);
        key[2] += (char) keyOffset;
        int length = cipherChars.length;
        char[] plain = new char[length];
        for (int index = 0; index < length; index++) {
            KeyStream.advance(state, key, index);
            plain[index] = (char) (int) (cipherChars[index]
                    ^ state[(index + 3) % 4]
                    ^ seed
                    ^ counter
                    ^ keyChar);
            step = stateSlot + 0x6F;
            stateIndex = step % 128;
        }
        return new String(plain);
    }

    public PackageNameEnumerator(Context context) {
        this.packageIterator = null;
        this.context = context;
    }

    public static int flagValue() {
        int step = stateIndex + 0x6D;
        stateSlot = step % 128;
        // If step is odd the inner value is 0x5E, which differs from 9, giving 0x6DD2; if even it
        // is 9, giving 0x55. Example: stateIndex 0 gives step 109, odd, so 0x6DD2.
        return (step % 2 != 0 ? 0x5E : 0x9) != 0x9 ? 0x6DD2 : 0x55;
    }

    private void loadPackages() {
        int step = stateSlot + 0x43;
        stateIndex = step % 128;
        // Only the first call fetches; later calls reuse the same iterator, so the names are a
        // snapshot taken at that moment.
        if (this.packageIterator == null) {
            List<PackageInfo> installedPackages;
            try {
                PackageManager packageManager = this.context.getPackageManager();
                step = stateIndex + 0x39;
                stateSlot = step % 128;
                installedPackages = packageManager.getInstalledPackages(0x0);
            } catch (Exception e) {
                // Any exception from the package manager is replaced by
                // PackageNameEnumeratorException, without the original cause.
                throw new PackageNameEnumeratorException();
            }
            if (installedPackages == null) {
                throw new PackageNameEnumeratorException();
            }
            step = stateSlot + 0x57;
            stateIndex = step % 128;
            // An empty list counts as a failure, not an empty enumeration; the counter updates
            // before the throw do not change which exception escapes.
            if (installedPackages.size() == 0) {
                PackageNameEnumeratorException failure = new PackageNameEnumeratorException();
                int current = stateTwo;
                if ((current + stateOne) * current % countA != stateZero) {
                    step = stateIndex + 0x9;
                    stateSlot = step % 128;
                    if (step % 2 == 0
                            ? current * (stateOne + current) % countA != 0
                            : current >>> (current >> stateOne) >> countA != 0) {
                        stateTwo = 80;
                        stateZero = flagValue();
                    }
                    stateTwo = flagValue();
                    stateZero = flagValue();
                }
                throw failure;
            }
            this.packageIterator = installedPackages.iterator();
        }
    }

    public static int constantOne() {
        int step = stateIndex + 0x79;
        stateSlot = step % 128;
        step = stateSlot + 0x5F;
        stateIndex = step % 128;
        return 0x1;
    }

    public String nextPackageName() {
        try {
            this.loadPackages();
            int current = stateTwo;
            if ((current * (stateOne + current)) % countA != 0) {
                stateTwo = flagValue();
                stateZero = 0x2D;
                int counterStep = stateIndex + 0x29;
                stateSlot = counterStep % 128;
            }
            // Throws NoSuchElementException once the list is exhausted; rethrow passes it to the
            // caller unchanged.
            Object packageInfo = this.packageIterator.next();
            Field nameField = Class.forName(decryptString('\u4448', 0x0, "", "",
                    "")
                    .intern())
                    .getField(decryptString('\0', 640681000, "", "",
                            "")
                            .intern());
            // Field.get returns the value read as the name; a value that is not a String fails
            // with ClassCastException, which rethrow also passes on.
            String packageName = (String) nameField.get(packageInfo);
            int latest = stateTwo;
            int step = stateIndex + 0x19;
            stateSlot = step % 128;
            // Every path returns the same packageName; the branches differ only in whether the
            // counters are stepped again below.
            if (step % 2 != 0) {
                if (latest >>> stateOne >> latest >> countA == stateZero) {
                    return packageName;
                }
            } else if ((stateOne + latest) * latest % countA == stateZero) {
                return packageName;
            }
            stateTwo = flagValue();
            stateZero = flagValue();
            step = stateSlot + 0x29;
            stateIndex = step % 128;
            return packageName;
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException so this throw statement compiles, but
            // it throws the original Throwable itself, checked or not, so callers see the real
            // exception type.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean hasMoreElements() {
        this.loadPackages();
        int current = stateTwo;
        int product = current * (constantOne() + current);
        int latest = stateTwo;
        if ((stateOne + latest) * latest % countA != stateZero) {
            stateTwo = flagValue();
            stateZero = flagValue();
            int counterStep = stateSlot + 0x51;
            stateIndex = counterStep % 128;
        }
        if (product % countA != 0) {
            stateTwo = flagValue();
            stateZero = flagValue();
        }
        Iterator<PackageInfo> iterator = this.packageIterator;
        int step = stateIndex + 0x49;
        stateSlot = step % 128;
        // Parity of stateIndex + 0x49 picks the path: with stateIndex 1 the step is 74, even, so
        // branch is 0x3C and hasNext is returned at once.
        int branch = (step % 2 != 0) ? 0xC : 0x3C;
        boolean hasNext = iterator.hasNext();
        if (branch != 0xC) {
            return hasNext;
        }
        // Deliberately fails with a NullPointerException on this path.
        ((PackageNameEnumerator) null).baseHashCode();
        return hasNext;
    }

    @Override
    public Object nextElement() {
        int step = stateIndex + 0x15;
        stateSlot = step % 128;
        // With stateIndex 1 the step is 22, even, so this is skipped and nextPackageName runs.
        if (step % 2 != 0) {
            // Deliberately fails with a NullPointerException on this path.
            ((PackageNameEnumerator) null).baseHashCode();
        }
        String packageName = this.nextPackageName();
        int current = stateTwo;
        int one = stateOne;
        step = stateIndex + 0x45;
        stateSlot = step % 128;
        step = stateSlot + 0x65;
        stateIndex = step % 128;
        if (((current + one) * current) % countA == stateZero) {
            return packageName;
        }
        if (current * (one + current) % countA != 0) {
            stateTwo = 0x4F;
            stateZero = flagValue();
        }
        stateTwo = 0x35;
        stateZero = flagValue();
        return packageName;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
