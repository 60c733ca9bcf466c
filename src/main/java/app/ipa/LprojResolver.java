/*
 * Keeps the IPA passed at construction; the reader argument is not stored.
 */
package app.ipa;

import java.text.MessageFormat;

public final class LprojResolver {

    public LprojResolver (IpaFile ipa, IpaReader reader) {
        this.ipa = ipa;
    }

    private IpaFile ipa;

    static {
        new MessageFormat("{0}.lproj/{1}");
    }

}
