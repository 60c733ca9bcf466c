/*
 * Gathers device, app, SIM, network, memory and build facts for the running app from Android
 * framework calls and a few helpers. Build values come through DeviceBuildInfo, telephony values
 * through SimInfo and its TelephonyManager, and the version name through PackageUtils. Methods
 * keep no state between calls and query the system each time. Several telephony-based methods
 * return a fixed value or null when telephony is unavailable.
 */
package com.peltara.androidcommons.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.peltara.androidcommons.device.DeviceBuildInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Grabs information about the current device.
 */
public class DeviceInfo2 {

    private final h.m.l.a.b LOG = h.m.l.a.c.g(DeviceInfo2.class);

    private final SimInfo simInfo;
    private final Context context;
    private final VersionChecks versionChecks;
    private final PackageUtils network;
    private final DeviceBuildInfo buildInfo;
    private final Runtime runtime;
    private final ShellCommandRunner commandRunner;

    /**
     * Builds default collaborators from the given context and passes them to the private
     * constructor.
     */
    public DeviceInfo2(Context context) {
        this(context, new SimInfo(context), new VersionChecks(), new PackageUtils(context),
             new PermissionChecker(context, new VersionChecks(), new ScopedStorageChecker()),
             new DeviceIdValidator(), new DeviceBuildInfo(), new ShellCommandRunner(), Runtime.getRuntime());
    }

    private DeviceInfo2(Context context,
                        SimInfo simInfo,
                        VersionChecks versionChecks,
                        PackageUtils network,
                        PermissionChecker permissionChecker,
                        DeviceIdValidator validator,
                        DeviceBuildInfo buildInfo,
                        ShellCommandRunner shellCommandRunner,
                        Runtime runtime) {
        this.context = context;
        this.simInfo = simInfo;
        this.versionChecks = versionChecks;
        this.network = network;
        this.buildInfo = buildInfo;
        this.commandRunner = shellCommandRunner;
        this.runtime = runtime;
    }

    /** The application's label. */
    public String appName() {
        // The label is loaded through the package manager, so a resource label is resolved for the
        // current configuration.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String appVersion() {
        return network.getVersionName();
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getBootloader() {
        return buildInfo.getBootloader();
    }

    public String getBrand() {
        return buildInfo.getBrand();
    }

    public String getId() {
        return buildInfo.getId();
    }

    public String getIncremental() {
        return buildInfo.getIncremental();
    }

    @SuppressWarnings("checkstyle:cyclomaticcomplexity")
    public String getCarrierName() {

        // Without telephony no operator code or name can be read, so the method stops here.
        if (!simInfo.hasTelephony()) {
            return "Unknown";
        }

        // Get common parameters to match operator code/name
        String simOperator = simInfo.telephonyManager.getSimOperator();
        // A blank SIM operator code falls back to the code of the network the device is registered
        // on.
        if (StringUtils.isBlank(simOperator)) {
            simOperator = simInfo.telephonyManager.getNetworkOperator();
        }

        // A code that is a key of the known-codes map wins at once, and every later step runs only
        // for codes the map does not hold.
        if (StringUtils.isNotBlank(simOperator) && SimInfo.OPERATOR_NAMES_BY_CODE.containsKey(simOperator)) {
            // Try resolve by operator code first
            return SimInfo.OPERATOR_NAMES_BY_CODE.get(simOperator.toLowerCase(Locale.US));
        }

        String simOperatorName = simInfo.telephonyManager.getSimOperatorName();
        if (StringUtils.isBlank(simOperatorName)) {
            // The fallback name from SimInfo is tried when the SIM reports no operator name.
            simOperatorName = simInfo.getFallbackOperatorName();
        }

        // If we have no operator name and no SIM, set to NOSIM
        if (StringUtils.isBlank(simOperatorName)) {
            boolean simPresent = false;
            // Telephony was already checked at the top, so this always reads the SIM state. Both
            // ABSENT and UNKNOWN count as no SIM.
            if (simInfo.hasTelephony()) {
                int simState = simInfo.telephonyManager.getSimState();
                simPresent = simState != TelephonyManager.SIM_STATE_ABSENT
                             && simState != TelephonyManager.SIM_STATE_UNKNOWN;
            }
            if (!simPresent) {
                simOperatorName = "NOSIM";
            }
        }

        // Code-based and then name-based lookups in SimInfo are tried next, and the first non-null
        // answer is returned.
        String lookupName = SimInfo.resolveCarrierByCode(simOperator, simOperatorName);
        if (lookupName != null) {
            return lookupName;
        }

        lookupName = SimInfo.resolveCarrierByName(simOperator, simOperatorName);
        if (lookupName != null) {
            return lookupName;
        }

        // The DT result needs both the code and the name to appear in their respective lists.
        if (Arrays.asList(SimInfo.OPERATOR_CODES_LIST).contains(simOperator)
            && Arrays.asList(SimInfo.OPERATOR_NAMES_LIST).contains(simOperatorName)) {
            return "DT";
        }

        // special case for MetroPCS
        if ("310260".equals(simOperator) || "31026".equals(simOperator)) {
            // For either of these two codes the result is MetroPCS when the SIM name or the
            // fallback name says so, and T-Mobile otherwise.
            if ("MetroPCS".equals(simOperatorName) || "MetroPCS".equals(simInfo.getFallbackOperatorName())) {
                return "MetroPCS";
            }
            return "T-Mobile";
        }

        // Reached only when the code did not resolve through the map earlier, so a name that is
        // one of the map's values is returned with " Roaming" appended.
        if (SimInfo.OPERATOR_NAMES_BY_CODE.containsValue(simOperatorName)) {
            simOperatorName += " Roaming";
        }

        // Whatever remains is returned as is, whether that is "NOSIM", a carrier name, or a blank
        // or null name.
        return simOperatorName;
    }

    public String getSimOperator() {
        return simInfo.hasTelephony() ? simInfo.telephonyManager.getSimOperator() : null;
    }

    public String getCountryIso() {
        // Uses the network's country rather than the SIM's. The lowercased ISO code is turned into
        // a name by SimInfo, and the result is null when there is no TelephonyManager or no ISO
        // code.
        final TelephonyManager telephonyManager = simInfo.telephonyManager;
        if (telephonyManager == null) {
            simInfo.logger.warn("Telephony not available.");
        } else {
            final String networkIso = telephonyManager.getNetworkCountryIso();
            if (networkIso != null) {
                return SimInfo.getCountryName(networkIso.toLowerCase(Locale.US));
            }
        }
        return null;
    }

    public int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public String getModel() {
        return buildInfo.getModel();
    }

    public String getDeviceName() {
        // On API 25 and later the user-set device name is read from global settings and may be
        // null. Older releases return the build model instead.
        return versionChecks.isApiAtLeast(Build.VERSION_CODES.N_MR1)
               ? Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME) : getModel();
    }

    public String getSimNumber() {
        return simInfo.getSimNumber();
    }

    public String getFingerprint() {
        return buildInfo.getFingerprint();
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public int getNetworkType() {
        // Both telephony and the READ_PHONE_STATE permission are required. Without either, the
        // result is NETWORK_TYPE_UNKNOWN rather than an exception.
        if (simInfo.hasTelephony() && simInfo.permissionChecker.isGranted("android.permission.READ_PHONE_STATE")) {
            final TelephonyManager telephonyManager = simInfo.telephonyManager;
            // From Nougat the data network type is returned, and older releases use
            // getNetworkType.
            if (simInfo.versionChecks.isNougatOrLater()) {
                return telephonyManager.getDataNetworkType();
            }
            return telephonyManager.getNetworkType();
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    public String getRelease() {
        return buildInfo.getRelease();
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getMacAddress() {
        return network.getVersionName();
    }

    public String getHostName() {
        return simInfo.getHostName();
    }

    public int getSimCount() {
        return simInfo.getSimCount();
    }

    public long getTotalMemory() {
        // Stays 0 when the memory query throws a NullPointerException, so a result of 0 means
        // unknown.
        long totalMemory = 0;
        try {
            // From API 16, totalMem gives device RAM in bytes. Before that only the VM heap limit
            // from maxMemory is available, which is a much smaller figure.
            if (getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN) {
                final ActivityManager activityManager =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                totalMemory = memoryInfo.totalMem;
            } else {
                totalMemory = Runtime.getRuntime().maxMemory();
            }
        } catch (final NullPointerException e) {
            LOG.error("Unable to read memoryInfo", e);
        }
        return totalMemory;
    }

    public int getSdkInt() {
        return buildInfo.getSdkInt();
    }

    public String getSecurityPatch() {
        BufferedReader input = null;
        Process process = null;
        String resp = null;

        try {
            // The explicit getprop path runs first through the command runner. Only an IOException
            // in this block triggers the second attempt, a shell string run through Runtime.
            process = commandRunner.runCommand(new String[] {"/system/bin/getprop", "ro.build.version.security_patch"});
            input = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line is kept, and readLine returns null when getprop prints
            // nothing.
            resp = input.readLine();
            process.destroy();
        } catch (final IOException e) {
            // fall back to running getprop through the runtime
            try {
                process = runtime.exec("getprop ro.build.version.security_patch");
                input = new BufferedReader(new InputStreamReader(process.getInputStream()));
                resp = input.readLine();
                process.destroy();
            } catch (final IOException e1) {
                LOG.error("Unable to read security patch", e1);
            }
        } finally {
            // The reader is closed whichever path ran, and the result stays null if both attempts
            // failed.
            IoCloser.closeQuietly(input);
        }

        return resp;
    }

    public int getSimState() {
        final TelephonyManager telephonyManager = simInfo.telephonyManager;
        if (telephonyManager == null) {
            simInfo.logger.warn("Telephony not available.");
            // A missing TelephonyManager is reported as an absent SIM rather than as null or an
            // error.
            return TelephonyManager.SIM_STATE_ABSENT;
        }
        return telephonyManager.getSimState();
    }

    public String getSimSerial() {
        return simInfo.getSimSerial();
    }

    public String getAndroidId() {
        // Reads ANDROID_ID from secure settings on each call.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
