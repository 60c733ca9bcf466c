/*
 * Parses a property list stream into this dictionary. parse strips a leading byte order mark,
 * cleans text that looks like XML, and tries PropertyListParser, falling back to the ASCII parser
 * on a parse or index error. A root that is not a dictionary and every parse failure become
 * InfoPlistException, while I/O errors pass through. getStringOr then reads values for subclasses.
 */
package app.ipa;

import app.io.StreamUtils;

import com.dd.plist.ASCIIPropertyListParser;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.ParseException;
import java.util.Arrays;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class InfoPlist extends NSDictionary {

    public InfoPlist(InputStream in) throws InfoPlistException, IOException {
        // parse runs before any subclass constructor body, so an override must not rely on
        // subclass fields.
        parse(in);
    }

    // strips characters that are not allowed in XML, keeping surrogates
    private static byte[] cleanXml(byte[] data) throws IOException {
        byte[] result = data;
        String xml = new String(data, StandardCharsets.UTF_8);
        // Text that does not start with '<' after trimming, such as a binary plist, is returned
        // unchanged.
        if (!xml.trim().startsWith("<")) {
            return result;
        }
        ByteArrayOutputStream bytes = null;
        DataOutputStream out = null;
        try {
            bytes = new ByteArrayOutputStream();
            out = new DataOutputStream(bytes);
            for (char c : xml.toCharArray()) {
                boolean illegal = (c >= 0x0 && c <= 0x8) ||
                    (c >= 0xB && c <= 0xC) || (c >= 0xE && c <= 0x19) ||
                    (c >= 0xD800 && c <= 0xDFFF) ||
                    (c >= 0xFFFE && c <= 0xFFFF);
                // Surrogates lie in the illegal 0xD800-0xDFFF range but are kept so supplementary
                // characters survive; tab, LF and CR fall outside every range and also pass.
                if (!illegal || Character.isSurrogate(c)) {
                    out.writeChar(c);
                }
            }
            out.flush();
            byte[] utf16 = bytes.toByteArray();
            // writeChar wrote big-endian byte pairs, which UTF_16 decodes as big-endian when no
            // mark is present; getBytes then re-encodes with the platform default charset.
            result = new String(utf16, StandardCharsets.UTF_16).getBytes();
        } finally {
            StreamUtils.closeQuietly(out, bytes);
        }
        return result;
    }

    protected final String getStringOr(String key, String defaultValue) {
        if (containsKey(key)) {
            return Normalizer.normalize(get(key).toString(), Normalizer.Form.NFC);
        }
        return defaultValue;
    }

    protected void parse(InputStream in)
        throws InfoPlistException, IOException {
        byte[] bytes;
        NSDictionary object = null;
        try {
            bytes = StreamUtils.readAllBytes(in);
            // strip a leading byte order mark
            if (bytes.length > 4) {
                // The first four bytes as a big-endian int: EF BB BF 3C gives 0xEFBBBF3C, whose
                // top 24 bits match the UTF-8 mark, so three bytes are dropped. The four-byte
                // marks are tested first because FF FE 00 00 also begins with the two-byte mark FF
                // FE.
                int magic = ByteBuffer.wrap(bytes).getInt();
                if (magic == 0xFEFF || magic == 0xFFFE0000) {
                    bytes = Arrays.copyOfRange(bytes, 4, bytes.length);
                } else if ((magic >>> 8) == 0xEFBBBF) {
                    bytes = Arrays.copyOfRange(bytes, 3, bytes.length);
                } else if ((magic >>> 16) == 0xFEFF ||
                    (magic >>> 16) == 0xFFFE) {
                    bytes = Arrays.copyOfRange(bytes, 2, bytes.length);
                }
            }
            try {
                object = (NSDictionary) PropertyListParser.parse(cleanXml(bytes));
            } catch (ParseException | ArrayIndexOutOfBoundsException e) {
                Charset charset = Charset.forName("UTF-8");
                // The fallback uses the uncleaned bytes, decoded as UTF-8 and wrapped in braces,
                // so a bare run of key = value; pairs parses as a dictionary.
                object =
                    (NSDictionary) ASCIIPropertyListParser.parse(("{" + new String(bytes, charset) + "}")
                        .getBytes(charset));
            }
            if (object != null) {
                this.putAll(object);
            }
        } catch (ParseException | SAXException | PropertyListFormatException | ClassCastException
            | ParserConfigurationException e) {
            throw new InfoPlistException(e);
        }
    }
}
