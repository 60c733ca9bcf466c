// Stand-in for the app's renamed copy of DeepLinkDispatch's Utils (the base jar served is another version).
package link.dispatch.core.util;

import java.nio.charset.StandardCharsets;

public final class MatchIndexUtils {
    private MatchIndexUtils() { }

    /** Joins the generated match-index strings into the byte index they encode. */
    public static byte[] fromStrings(String[] strings) {
        StringBuilder sb = new StringBuilder();
        for (String s : strings) sb.append(s);
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
