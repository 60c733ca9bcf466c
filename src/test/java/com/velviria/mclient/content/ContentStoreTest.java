/*
 * Stores Content records after the launcher has started, then checks two readers of them.
 * ClearTransientContentTask must remove a record of TRANSIENT nature and keep a PERSISTABLE one.
 * ContentManager must look a record up by the type and id in its action params and hand it to its
 * adapter's bindContent.
 */
package com.velviria.mclient.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.velviria.icici.bank.imobile.StartApp;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.startup.ClearTransientContentTask;

import org.junit.Test;
import com.velviria.mclient.activity.ContentAwareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screen content kept in the mClient database that the launcher's startup tasks open. */
@RunWith(RobolectricTestRunner.class)
public class ContentStoreTest {

    @Test
    public void storedContentIsFoundAndTransientContentIsClearedAtStart() throws Exception {
        // The launched screen is cast to MClientActivity for the task and the manager, so the
        // launch must return that type.
        Activity screen = StartApp.launch(null, null);

        Content receipt = new Content("receipts", "r1");
        receipt.nature = Content.PERSISTABLE;
        receipt.contentElements.add(new byte[] {1, 2, 3});
        receipt.persist();
        Content startup = new Content("startup", "s1");
        startup.nature = Content.TRANSIENT;
        startup.persist();

        // The element is stored as a byte array and read back in the same form, with the same
        // bytes.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) Content.find("receipts", "r1").contentElements.get(0));
        assertNotNull(Content.find("startup", "s1"));

        // The task is run directly on the launched screen, so the test can compare the records
        // before and after it.
        new ClearTransientContentTask().executeTask((MClientActivity) screen);

        assertNull(Content.find("startup", "s1"));
        assertNotNull(Content.find("receipts", "r1"));
    }

    @Test
    public void contentManagerBindsStoredContentToItsAdapter() throws Exception {
        Activity screen = StartApp.launch(null, null);
        Content offers = new Content("offers", "o1");
        offers.nature = Content.PERSISTABLE;
        offers.persist();

        List<Content> bound = new ArrayList<>();
        ContentManager manager = new ContentManager();
        // The adapter is given the manager when it is built and is kept nowhere else, so the
        // manager can reach bindContent only through that link.
        new ContentAdapter(manager, "root") {
            @Override
            public void bindContent(ContentAwareActivity context, Content content) {
                bound.add(content);
            }
        };
        // The keys carry spaces exactly as written, and the manager uses them to find the record's
        // type and id.
        Map<String, String> params = new HashMap<>();
        params.put("Content Type", "offers");
        params.put("Content Id", "o1");
        manager.setActionParams(params);
        manager.fetchContent((MClientActivity) screen);

        // One stored record matches, so exactly one bind is expected, with the record's id.
        assertEquals(1, bound.size());
        assertEquals("o1", bound.get(0).id);
    }
}
