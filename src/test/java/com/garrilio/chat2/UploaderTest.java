/*
 * These tests cover two cases where Uploader.connect fails before sending anything: missing chat
 * parameters, and a file over the size limit. The callback is a Kotlin function type, so each
 * lambda returns Unit.INSTANCE.
 */
package com.garrilio.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UploaderTest {

    @Test
    public void anUploadWithoutTheChatsParametersFailsAtOnce() {
        UploadInfo file = new UploadInfo();
        file.setBytes(new byte[10]);
        AtomicReference<UploadOutcome> outcome = new AtomicReference<>();

        // With null parameters the callback runs before connect returns, so the outcome is read
        // without waiting.
        new Uploader().connect(file, null, null, result -> {
            outcome.set(result);
            return Unit.INSTANCE;
        });

        assertEquals("missing_params_error", outcome.get().getError().getReason());
    }

    @Test
    public void aFileOverTheLimitIsRefusedBeforeAnyRequest() throws Exception {
        UploadInfo file = new UploadInfo();
        // 26 * 1024 * 1024 is 27,262,976 bytes; it is refused with reason "413", and the callback
        // may come later, hence the latch.
        file.setBytes(new byte[26 * 1024 * 1024]);
        AtomicReference<UploadOutcome> outcome = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);

        new Uploader().connect(file, new ChatParams(), null, result -> {
            outcome.set(result);
            done.countDown();
            return Unit.INSTANCE;
        });

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("413", outcome.get().getError().getReason());
        // The outcome hands back the same UploadInfo instance that was passed in.
        assertSame(file, outcome.get().getData());
    }
}
