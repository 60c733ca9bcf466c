// Stand-in for the security SDK's shrunk ZIP container detector: tells an APK (AndroidManifest.xml
// and classes.dex) and a JAR (META-INF/MANIFEST.MF) from a plain ZIP by their entries; anything that
// is not a ZIP gives application/octet-stream. The stream is reset to where it was.
package h.m.i;

import app.mime.MimeTypes2;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.tika.detect.Detector;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.mime.MediaType;

public class a implements Detector {
    private static final int LIMIT = 64 << 20;

    @Override
    public MediaType detect(InputStream in, Metadata metadata) throws IOException {
        in.mark(LIMIT);
        try {
            boolean any = false;
            boolean manifest = false;
            boolean dex = false;
            boolean jarManifest = false;
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                any = true;
                String name = entry.getName();
                manifest |= "AndroidManifest.xml".equals(name);
                dex |= "classes.dex".equals(name);
                jarManifest |= "META-INF/MANIFEST.MF".equalsIgnoreCase(name);
            }
            if (!any) {
                return MediaType.OCTET_STREAM;
            }
            if (manifest && dex) {
                return MimeTypes2.APK;
            }
            return jarManifest ? MimeTypes2.JAR : MimeTypes2.ZIP;
        } finally {
            in.reset();
        }
    }
}
