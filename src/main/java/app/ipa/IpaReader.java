/*
 * Parses one bundle's Info.plist from the given stream into info, passing along a resolver built
 * for this reader and its IPA.
 */
package app.ipa;

import java.io.IOException;
import java.io.InputStream;

public final class IpaReader  {

    public IpaReader(IpaFile ipa, String path, InputStream stream)
        throws InfoPlistException, IOException {
        this.ipa = ipa;
        if (resolver == null) {
            resolver = new LprojResolver(this.ipa, this);
        }
        info = new BundleInfo(resolver, stream);
    }

    public IpaFile ipa;

    private LprojResolver resolver;

    public BundleInfo info;
}
