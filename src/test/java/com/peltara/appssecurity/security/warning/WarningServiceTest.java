/*
 * Builds an AppSecurity whose providers are interface proxies, including a notification handler
 * that records the first argument of each showWarningScreen call. It installs a component provider
 * whose SecurityComponent proxy returns that AppSecurity and the application. WarningService then
 * handles two intents in turn. The one carrying a pending warning must show nothing; the one
 * asking to show warnings must open the screen once. The WarningQueue singleton must still report
 * warnings afterwards.
 */
package com.peltara.appssecurity.security.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.AutoScanSettings;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The warning service holds a pending warning and opens the warning screen when asked to show the held ones. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WarningServiceTest {

    /**
     * Proxies the given interface with a handler that answers false for methods returning
     * primitive boolean and null for all other methods.
     */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<?> type) {
        return (T) Proxy.newProxyInstance(WarningServiceTest.class.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
    }

    @Test
    public void heldWarningIsShownWhenAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> shown = new ArrayList<>();
        NotificationHandler screen = (NotificationHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NotificationHandler.class}, (p, m, a) -> {
                    // Only showWarningScreen calls are recorded, with a[0] taken as the warning
                    // passed to the screen.
                    if (m.getName().equals("showWarningScreen")) shown.add(a[0]);
                    return m.getReturnType() == boolean.class ? false : null;
                });
        AppSecurity security = new AppSecurity.Builder().setContext(app).setBuildInfo(new BuildFlags(false, false))
                .setAppServicesProvider(stub(com.peltara.appssecurity.api.PrivacyScanner.class))
                .setEventProvider(stub(com.peltara.appssecurity.api.ScanEventListener.class))
                .setNotificationProvider(screen)
                .setSettingsProvider(stub(AutoScanSettings.class))
                .setSplitTestingProvider(stub(com.peltara.appssecurity.api.ScanPolicy.class))
                .setThreatNetProvider(stub(com.peltara.appssecurity.api.PackageSyncer.class))
                .build();
        // Only getAppInstance and application answer; every other method called on the component
        // proxy returns null.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{com.peltara.appssecurity.security.SecurityComponent.class}, (p, m, a) -> {
                    if (m.getName().equals("getAppInstance")) return security;
                    if (m.getName().equals("application")) return app;
                    return null;
                });
        Components.setComponentProvider(() -> component);

        WarningService service = Robolectric.buildService(WarningService.class).create().get();
        Warning warning = new Warning("package://com.example.spy", "camera") { };
        // The pending_warning extra on its own must only hold the warning, not open the screen.
        service.onHandleWork(new Intent().putExtra("pending_warning", warning));
        assertTrue(shown.isEmpty());
        // The show_warning flag makes the service show what it holds: the one held warning opens
        // exactly one screen.
        service.onHandleWork(new Intent().putExtra("show_warning", true));
        assertEquals(1, shown.size());
        assertTrue(WarningQueue.getInstance().hasWarnings());
    }
}
