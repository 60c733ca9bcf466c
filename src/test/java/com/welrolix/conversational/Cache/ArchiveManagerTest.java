/*
 * Writes a JSON history array to a file in the cache directory with ArchiveManager.Archive, then
 * reads it back with Unarchive. Unarchive reports through the OnUnarchived callback: the success
 * text goes to result[0] and the failure message to result[1]. settle() sleeps and idles the main
 * looper until one of the two slots is set, or about 10 s have passed. A missing file must report
 * "History not exist" and nothing on success.
 */
package com.welrolix.conversational.Cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ArchiveManagerTest {

    /**
     * Slot 0 takes the success text and slot 1 the failure message; a null slot means that side
     * was never called.
     */
    private final String[] result = new String[2];

    private final OnUnarchived callback = new OnUnarchived() {
        @Override public void onSuccess(String s) { result[0] = s; }
        @Override public void onFailed(String s) { result[1] = s; }
    };

    private void settle() throws InterruptedException {
        // The loop runs up to 500 rounds of 20 ms, and each round idles the main looper so a
        // posted callback can run.
        for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) { Thread.sleep(20); ShadowLooper.idleMainLooper(); }
    }

    @Test
    public void archivedHistoryReadsBack() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "history.json");
        JSONArray history = new JSONArray().put(new JSONObject().put("text", "hello bot"));
        ArchiveManager.Archive(file.getPath(), history);
        ArchiveManager.Unarchive(file.getPath(), callback);
        settle();
        // The text read back must equal the array's own toString, so the file holds exactly that
        // JSON text.
        assertEquals(history.toString(), result[0]);
        assertNull(result[1]);
    }

    @Test
    public void missingHistoryFails() throws Exception {
        ArchiveManager.Unarchive(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.json").getPath(), callback);
        settle();
        assertEquals("History not exist", result[1]);
        assertNull(result[0]);
    }
}
