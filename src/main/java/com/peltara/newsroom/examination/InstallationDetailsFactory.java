package com.peltara.newsroom.examination;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.PackageUtils;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.util.ApkInspector;

/**
 * Builds InstallationDetails2 from PackageInfo, adding the installer and the odex and classes.dex
 * checks on the base APK.
 */
public class InstallationDetailsFactory {
    private static final h.m.l.a.b log = h.m.l.a.c.g(InstallationDetailsFactory.class);
    private final ApkInspector store;
    private final PackageUtils appNameResolver;

    public InstallationDetailsFactory() {
        this(
                new ApkInspector(Components.get(PlatformServices.class).getNotifier()),
                Components.get(PlatformServices.class).getPreferences());
    }

    private InstallationDetailsFactory(ApkInspector apkInspector, PackageUtils packageUtils) {
        this.store = apkInspector;
        this.appNameResolver = packageUtils;
    }

    public final InstallationDetails2 toInstallationDetails(PackageInfo packageInfo) {
        String installer;
        try {
            // An IllegalArgumentException from the installer lookup leaves installer null instead
            // of failing the entry.
            installer = appNameResolver.getInstallerPackage(packageInfo.packageName);
        } catch (IllegalArgumentException e) {
            String packageName = packageInfo.packageName;
            installer = null;
        }

        // applicationInfo must be non-null, or reading sourceDir below throws
        // NullPointerException.
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        InstallationDetails2.Builder builder = InstallationDetails2.newBuilder();
        builder.installer = installer;
        builder.firstInstallTime = packageInfo.firstInstallTime;
        builder.lastUpdateTime = packageInfo.lastUpdateTime;
        builder.sourceDir = applicationInfo.sourceDir;
        builder.publicSourceDir = applicationInfo.publicSourceDir;
        builder.flags = applicationInfo.flags;
        // Both checks look only at the base APK path (builder.sourceDir equals
        // applicationInfo.sourceDir). Split APKs are not inspected.
        builder.odex = this.store.isOdexPresent(builder.sourceDir);
        builder.classesDex = this.store.hasClassesDex(applicationInfo.sourceDir);
        return builder.build();
    }
}
