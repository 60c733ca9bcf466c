/*
 * Checked exception that carries a property list parse failure as its cause.
 */
package app.ipa;

public final class InfoPlistException extends Exception {

    public InfoPlistException(Throwable e) {
        initCause(e);
    }
}
