/*
 * Checks that a SmoothingPublisher built with 1000 and 1500 turns two quick loads from a
 * background thread into exactly one manifest for its ManifestFilter, and that the manifest
 * carries the later load. The anonymous filter records every manifest it is asked to accept, and
 * that record is the only way the test sees what was published. The test waits for the first
 * delivery and then a further quiet period before it counts.
 */
package com.peltara.acquisition.smoothing;

import static org.junit.Assert.assertEquals;

import com.peltara.bluffdale.messages.types.BinaryManifest;
import com.peltara.newsroom.examination.ApkProfile;
import com.peltara.newsroom.filter.ManifestFilter;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Installed-app profiles loaded in quick succession go out as one manifest, the last one, once the smoothing time has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SmoothingPublisherTest {

    @Test
    public void burstOfLoadsIsPublishedOnceWithTheLatestProfiles() throws Exception {
        // A copy-on-write list lets the filter add from whichever thread the publisher delivers on
        // while this thread polls its size and reads it.
        List<BinaryManifest> published = new CopyOnWriteArrayList<>();
        ManifestFilter sink = new ManifestFilter() {
            @Override public void prepare() { }
            @Override public boolean accepts(BinaryManifest manifest) { published.add(manifest); return true; }
        };
        SmoothingPublisher publisher = new SmoothingPublisher(RuntimeEnvironment.getApplication(), sink, 1000, 1500);

        Map<URI, ApkProfile> first = new HashMap<>();
        first.put(URI.create("package://com.example.a"), ApkProfile.newBuilder().setAppName("A").setSize(10L).build());
        // second holds A plus B, so a manifest built from the later load has two package profiles,
        // which is what the final assertion expects.
        Map<URI, ApkProfile> second = new HashMap<>(first);
        second.put(URI.create("package://com.example.b"), ApkProfile.newBuilder().setAppName("B").setSize(20L).build());
        // the scanner loads from its own thread (the suppression store is a database)
        Thread scanner = new Thread(() -> {
            publisher.load(first);
            publisher.load(second);
        });
        scanner.start();
        // Waits up to ten seconds for both loads to be handed over before the test starts polling
        // for output.
        scanner.join(10_000);

        long end = System.currentTimeMillis() + 10_000;
        while (published.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Waiting two more seconds after the first manifest arrives gives any second publication
        // time to appear, so a size of one means a single delivery and not an early look.
        Thread.sleep(2000);
        assertEquals(1, published.size());
        assertEquals(2, published.get(0).android_package_profiles.size());
    }
}
