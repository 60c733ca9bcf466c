/*
 * Shared string constants: a preferences file name and two key names.
 */
package com.velviria.icici.bank.imobile;

public class PrefKeys {

    public static String registerPrefName = "register_prefrence";
    public static String userRegisterIdKey = "user_register_id";
    public static String deviceGcmRegisteredIdKey = "device_gcm_registered_id";

}
