/*
 * Gathers the collaborators the security module depends on, such as scanners, event listeners, and
 * notification and settings handlers, and exposes them through plain getters. Outside subclasses
 * and the package, instances come from the nested Builder. Its build method checks that each
 * required collaborator was set and creates a fresh SecurityConfig from the context and build
 * flags. getInstance keeps no instance of its own; it returns whatever the SecurityComponent
 * registered in Components gives back.
 */
package com.peltara.appssecurity;

import android.content.Context;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.appssecurity.api.AutoScanSettings;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.appssecurity.api.PackageSyncer;
import com.peltara.appssecurity.api.PrivacyScanner;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.api.ScanPolicy;
import com.peltara.appssecurity.security.SecurityComponent;
import com.peltara.appssecurity.security.warning.WarningType;
import com.peltara.commonplatform.Components;
import com.peltara.commonsecurity.config.SecurityConfig;

public class AppSecurity {
    private final BuildFlags buildInfo;
    private final PrivacyScanner appServicesProvider;
    private final NotificationHandler notificationProvider;
    private SecurityConfig commonSecurity;
    private final ScanPolicy splitTestingProvider;
    private final PackageSyncer threatNetProvider;
    private final AutoScanSettings settingsProvider;
    private final Context context;
    private final ScanEventListener eventProvider;
    private final WarningType warningNotifier;

    /**
     * Stores every argument as given, with no null checks; those checks live in Builder.build.
     */
    protected AppSecurity(Context context, BuildFlags buildInfo, SecurityConfig commonSecurity,
                          PrivacyScanner appServicesProvider,
                          ScanEventListener eventProvider, NotificationHandler notificationProvider,
                          AutoScanSettings settingsProvider, ScanPolicy splitTestingProvider,
                          PackageSyncer threatNetProvider, WarningType warningNotifier) {
        this.buildInfo = buildInfo;
        this.commonSecurity = commonSecurity;
        this.context = context;
        this.appServicesProvider = appServicesProvider;
        this.eventProvider = eventProvider;
        this.notificationProvider = notificationProvider;
        this.settingsProvider = settingsProvider;
        this.splitTestingProvider = splitTestingProvider;
        this.threatNetProvider = threatNetProvider;
        this.warningNotifier = warningNotifier;
    }

    /**
     * synchronized locks on the AppSecurity class, so concurrent callers reach Components.get one
     * at a time.
     */
    public static synchronized AppSecurity getInstance() {
        return Components.get(SecurityComponent.class).getAppInstance();
    }

    public PrivacyScanner getAppServicesProvider() {
        return appServicesProvider;
    }

    public Context getContext() {
        return context;
    }

    public BuildFlags getBuildInfo() {
        return buildInfo;
    }

    public ScanEventListener getEventProvider() {
        return eventProvider;
    }

    public NotificationHandler getNotificationProvider() {
        return notificationProvider;
    }

    /**
     * Returns the SecurityConfig created in Builder.build, unless the constructor was called
     * directly with another.
     */
    public SecurityConfig getCommonSecurity() {
        return commonSecurity;
    }

    public AutoScanSettings getSettingsProvider() {
        return settingsProvider;
    }

    public ScanPolicy getSplitTestingProvider() {
        return splitTestingProvider;
    }

    public PackageSyncer getThreatNetProvider() {
        return threatNetProvider;
    }

    /**
     * Through the Builder this is always the WarningType.DefaultWarningType made in its
     * constructor, because the Builder has no setter for it.
     */
    public WarningType getWarningNotifier() {
        return warningNotifier;
    }

    /**
     * Collects collaborators through chained setters, each returning this; every field starts null
     * except warningNotifier. A builder can be reused, and each build call makes a new AppSecurity
     * with its own SecurityConfig from the current values.
     */
    public static class Builder {
        private Context context;
        private BuildFlags buildInfo;
        private PrivacyScanner appServicesProvider;
        private ScanEventListener eventProvider;
        private NotificationHandler notificationProvider;
        private AutoScanSettings settingsProvider;
        private ScanPolicy splitTestingProvider;
        private PackageSyncer threatNetProvider;
        private WarningType warningNotifier;

        public Builder() {
            // warningNotifier is the only collaborator given a default, which is why build never
            // checks it.
            this.warningNotifier = new WarningType.DefaultWarningType();
        }

        /**
         * Checks run in a fixed order and throw IllegalStateException naming the first missing
         * collaborator; for example, with only a context set, the error is about BuildInfo.
         */
        public AppSecurity build() {
            if (context == null) {
                throw new IllegalStateException("must set an ApplicationContext");
            }
            if (buildInfo == null) {
                throw new IllegalStateException("must set BuildInfo");
            }
            if (appServicesProvider == null) {
                throw new IllegalStateException("must set an AppServicesProvider");
            }
            if (eventProvider == null) {
                throw new IllegalStateException("must set an EventProvider");
            }
            if (notificationProvider == null) {
                throw new IllegalStateException("must set a NotificationProvider");
            }
            if (settingsProvider == null) {
                throw new IllegalStateException("must set a SettingsProvider");
            }
            if (splitTestingProvider == null) {
                throw new IllegalStateException("must set a SplitTestingProvider");
            }
            if (threatNetProvider == null) {
                throw new IllegalStateException("must set a ThreatNetProvider");
            }
            // Each build() call creates a new SecurityConfig from the context and
            // buildInfo. It is never shared between AppSecurity instances.
            SecurityConfig commonSecurity = new SecurityConfig(context, buildInfo);
            // Arguments must follow the constructor's order, where commonSecurity comes third and
            // several neighbouring parameters differ only by type.
            return new AppSecurity(context, buildInfo, commonSecurity, appServicesProvider, eventProvider,
                    notificationProvider, settingsProvider, splitTestingProvider,
                    threatNetProvider, warningNotifier);
        }

        /**
         * Passing null clears a value, and build then fails on it.
         */
        public Builder setAppServicesProvider(PrivacyScanner appServicesProvider) {
            this.appServicesProvider = appServicesProvider;
            return this;
        }

        /**
         * Sets the context; an application context is expected.
         * @param context an application Context
         * @return this builder
         */
        public Builder setContext(Context context) {
            // The context is stored as passed, with no call to getApplicationContext, so passing
            // an Activity keeps that Activity referenced by every AppSecurity built afterwards.
            this.context = context;
            return this;
        }

        public Builder setBuildInfo(BuildFlags buildInfo) {
            this.buildInfo = buildInfo;
            return this;
        }

        public Builder setEventProvider(ScanEventListener eventProvider) {
            this.eventProvider = eventProvider;
            return this;
        }

        public Builder setNotificationProvider(NotificationHandler notificationProvider) {
            this.notificationProvider = notificationProvider;
            return this;
        }

        public Builder setSettingsProvider(AutoScanSettings settingsProvider) {
            this.settingsProvider = settingsProvider;
            return this;
        }

        public Builder setSplitTestingProvider(ScanPolicy splitTestingProvider) {
            this.splitTestingProvider = splitTestingProvider;
            return this;
        }

        public Builder setThreatNetProvider(PackageSyncer threatNetProvider) {
            this.threatNetProvider = threatNetProvider;
            return this;
        }
    }
}
