/*
 * Holds Tika MediaType constants for the file kinds the scanner names, each parsed once when the
 * class loads. The static blocks parse further type strings but keep no reference to the results,
 * so those types have no constant here and code needing one must add a field.
 */
package app.mime;

import org.apache.tika.mime.MediaType;

public class MimeTypes2 {

    /**
     * The generic type for arbitrary binary data.
     */
    public static final MediaType OCTET_STREAM =
        MediaType.parse("application/octet-stream");

    public static final MediaType JAR =
        MediaType.parse("application/java-archive");

    static {
        MediaType.parse("application/vnd.rim.cod");
    }

    public static final MediaType APK =
        MediaType.parse("application/vnd.android.package-archive");

    public static final MediaType DALVIK =
        MediaType.parse("application/dalvik-vm");

    public static final MediaType ELF_SHARED =
        MediaType.parse("application/elf-dynamic-shared-object");

    public static final MediaType ELF_EXECUTABLE =
        MediaType.parse("application/elf-executable");

    public static final MediaType ELF_UNKNOWN =
        MediaType.parse("application/elf-unknown");

    public static final MediaType ZIP =
        MediaType.parse("application/zip");

    public static final MediaType ANDROID_XML =
        MediaType.parse("application/android-resource+xml");

    static {
        MediaType.parse("Application/android-resource+arsc");
    }

    public static final MediaType EICAR =
        MediaType.parse("application/eicar");

    static {
        MediaType.parse("application/x-itunes-ipa");
        MediaType.parse("application/x-macho");
    }

    /**
     * 3GPP and 3GPP2 are distinct registered types, so a value equal to one is never equal to the
     * other.
     */
    public static final MediaType THREEGPP =
        MediaType.parse("video/3gpp");

    public static final MediaType THREEGPP2 =
        MediaType.parse("video/3gpp2");

    public static final MediaType MP4 =
        MediaType.parse("video/mp4");

    /**
     * audio/mpeg covers MPEG audio such as MP3.
     */
    public static final MediaType MPEG_AUDIO =
        MediaType.parse("audio/mpeg");

    static {
        MediaType.parse("application/vnd.tcpdump.pcap");
        MediaType.parse("application/json");
    }

}
