/*
 * Writes a ten-byte text file into the app's cache directory and gets a content URI for it through
 * FileProvider under the SDK's authority. It then reads the file's MIME type, display name and
 * size back through the ContentResolver.
 */
package com.ralnotec.sdk.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NucleiFileProviderTest {

    @Test
    public void servesAFileOfTheCacheUnderTheSdkAuthority() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "ticket.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("PNR AB12CD".getBytes(StandardCharsets.UTF_8));
        }

        Uri uri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".com.ralnotec.sdk.provider.NucleiFileProvider", file);

        assertEquals("content", uri.getScheme());
        // FileProvider derives the type from the .txt extension.
        assertEquals("text/plain", context.getContentResolver().getType(uri));
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("ticket.txt", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // "PNR AB12CD" is ten ASCII characters, one byte each in UTF-8, so the size is 10.
            assertEquals(10, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
