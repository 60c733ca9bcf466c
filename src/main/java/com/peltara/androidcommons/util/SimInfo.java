package com.peltara.androidcommons.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SIM and telephony facts that DeviceInfo2 reports, and the carrier tables it resolves
 * operator codes (MCC+MNC) and operator names with.
 */
public class SimInfo {
    /** Spaces, dashes, dots and slashes that IMEIs are printed with. */
    static final String IMEI_SEPARATORS = "[\\s\\-./]";
    /** Anything that is not a letter or digit in a SIM serial or MEID. */
    static final String SERIAL_SEPARATORS = "[^0-9A-Za-z]";

    /** Carrier by operator code (MCC+MNC). */
    static final Map<String, String> OPERATOR_NAMES_BY_CODE = new HashMap<>();
    /** Carrier by the operator name a SIM reports. */
    static final Map<String, String> CARRIERS_BY_NAME = new HashMap<>();
    /** Deutsche Telekom's operator codes and names. */
    static final String[] OPERATOR_CODES_LIST = {"26201", "26206", "23203", "23207", "21901", "20416"};
    static final String[] OPERATOR_NAMES_LIST = {"Telekom.de", "T-Mobile D", "T-Mobile A", "T-Mobile NL", "T-Mobile HR"};

    static {
        OPERATOR_NAMES_BY_CODE.put("310410", "AT&T");
        OPERATOR_NAMES_BY_CODE.put("310150", "AT&T");
        OPERATOR_NAMES_BY_CODE.put("311480", "Verizon");
        OPERATOR_NAMES_BY_CODE.put("310004", "Verizon");
        OPERATOR_NAMES_BY_CODE.put("310120", "Sprint");
        OPERATOR_NAMES_BY_CODE.put("311490", "Sprint");
        OPERATOR_NAMES_BY_CODE.put("40410", "Airtel");
        OPERATOR_NAMES_BY_CODE.put("405857", "Jio");
        OPERATOR_NAMES_BY_CODE.put("40420", "Vodafone Idea");
        CARRIERS_BY_NAME.put("at&t", "AT&T");
        CARRIERS_BY_NAME.put("verizon wireless", "Verizon");
        CARRIERS_BY_NAME.put("sprint", "Sprint");
        CARRIERS_BY_NAME.put("airtel", "Airtel");
        CARRIERS_BY_NAME.put("jio 4g", "Jio");
        CARRIERS_BY_NAME.put("vi india", "Vodafone Idea");
    }

    final h.m.l.a.b logger = h.m.l.a.c.g(SimInfo.class);
    final TelephonyManager telephonyManager;
    final PermissionChecker permissionChecker;
    final VersionChecks versionChecks;
    private final PackageManager packageManager;

    public SimInfo(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.versionChecks = new VersionChecks();
        this.permissionChecker = new PermissionChecker(context, versionChecks, new ScopedStorageChecker());
        this.packageManager = context.getPackageManager();
    }

    /** A carrier whose code is listed under another country's name (e.g. a roaming partner code). */
    static String resolveCarrierByCode(String operatorCode, String operatorName) {
        if (operatorCode == null) {
            return null;
        }
        String carrier = OPERATOR_NAMES_BY_CODE.get(operatorCode.toLowerCase(Locale.US));
        return carrier != null && carrier.equalsIgnoreCase(operatorName) ? carrier : null;
    }

    static String resolveCarrierByName(String operatorCode, String operatorName) {
        return operatorName == null ? null : CARRIERS_BY_NAME.get(operatorName.trim().toLowerCase(Locale.US));
    }

    /** English country name of an ISO 3166 code, or null if the code names none. */
    static String getCountryName(String iso) {
        String name = new Locale("", iso).getDisplayCountry(Locale.US);
        return name.isEmpty() || name.equalsIgnoreCase(iso) ? null : name;
    }

    boolean hasTelephony() {
        return telephonyManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    String getFallbackOperatorName() {
        return hasTelephony() ? telephonyManager.getNetworkOperatorName() : null;
    }

    String getSimNumber() {
        if (!hasTelephony() || !permissionChecker.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            return telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            logger.warn("Not allowed to read the line number.", e);
            return null;
        }
    }

    String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return null;
        }
    }

    int getSimCount() {
        if (!hasTelephony()) {
            return 0;
        }
        return versionChecks.isMarshmallowOrLater() ? telephonyManager.getPhoneCount() : 1;
    }

    String getSimSerial() {
        if (!hasTelephony() || !permissionChecker.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            return DeviceIdValidator.sanitizeSerial(telephonyManager.getSimSerialNumber());
        } catch (SecurityException e) {
            logger.warn("Not allowed to read the SIM serial.", e);
            return null;
        }
    }
}
