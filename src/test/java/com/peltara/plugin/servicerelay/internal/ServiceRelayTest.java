/*
 * Tests the service relay in two steps: ServiceRelayReceiver turning a matching broadcast into
 * enqueued job work, and ServiceRelayService passing work to the delegate registered for its
 * action. setUp builds a registry with one delegate that claims "sdk.link" and records what it is
 * given. It wraps the registry and an intent factory in a ServiceRelayComponent and installs it
 * through Components, where both tests rely on it being found.
 */
package com.peltara.plugin.servicerelay.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.peltara.commonplatform.Components;
import com.peltara.plugin.servicerelay.ServiceRelayComponent;
import com.peltara.plugin.servicerelay.ServiceRelayDelegate;
import com.peltara.plugin.servicerelay.ServiceRelayIntentFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ServiceRelayTest {

    /**
     * Actions the delegate received, in order; each test instance starts with an empty list.
     */
    private final List<String> handled = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // JobIntentService keeps each service's enqueuer (with the first application's
        // JobScheduler) in a static map; each test has an application of its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.app.JobIntentService.class,
                "sClassWorkEnqueuer")).clear();
        // Claims only "sdk.link" and records the action of every intent it is handed.
        ServiceRelayDelegate delegate = new ServiceRelayDelegate() {
            @Override
            public Set<String> getActions() {
                return Collections.singleton("sdk.link");
            }

            @Override
            public void onHandleWork(Intent intent) {
                handled.add(intent.getAction());
            }
        };
        // Both the factory and the registry are built on this test's application, so nothing from
        // an earlier test's application is reused.
        ServiceRelayIntentFactory factory = new ServiceRelayIntentFactory(app);
        ServiceRelayRegistry registry = new ServiceRelayRegistry(Collections.singleton(delegate));
        ServiceRelayComponent component = new ServiceRelayComponent() {
            @Override
            public ServiceRelayIntentFactory getIntentFactory() {
                return factory;
            }

            @Override
            public ServiceRelayRegistry getRegistry() {
                return registry;
            }

            @Override
            public Application application() {
                return app;
            }
        };
        // Installed again before every test because the component returns this test's application.
        Components.setComponentProvider(() -> component);
    }

    /** A relayed link broadcast is enqueued as work for the relay service. */
    @Test
    public void receiverEnqueuesLinkActions() {
        // Robolectric's JobScheduler keeps scheduled jobs, so a pending job shows that the
        // receiver enqueued work.
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        new ServiceRelayReceiver().onReceive(app, new Intent("sdk.other"));
        // Jobs are looked up by the hash code of "ServiceRelayService"; an action no delegate
        // claims must leave no job under that id.
        assertNull(jobs.getPendingJob("ServiceRelayService".hashCode()));
        new ServiceRelayReceiver().onReceive(app, new Intent("sdk.link"));
        // The claimed action schedules a job under the same id.
        assertNotNull(jobs.getPendingJob("ServiceRelayService".hashCode()));
    }

    /** The relay service hands the work to the delegate registered for its action. */
    @Test
    public void serviceHandsWorkToDelegate() {
        // create runs onCreate, which JobIntentService needs before onHandleWork is called
        // directly.
        ServiceRelayService service = Robolectric.buildService(ServiceRelayService.class).create().get();
        service.onHandleWork(new Intent("sdk.link"));
        // No delegate claims this action, so it is dropped and the delegate is not called.
        service.onHandleWork(new Intent("sdk.unknown"));
        // handled holds only the first action, showing that each intent went only to a delegate
        // whose action set contains it.
        assertEquals(Collections.singletonList("sdk.link"), handled);
    }
}
