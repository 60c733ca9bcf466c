/*
 * Reads the device identifier and the line-one phone number from the TelephonyManager of the given
 * context. Either value may be null when the platform cannot report it.
 */
package com.velviria.mclient.icici.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ICICITelephonyManager {

    public static String getDeviceIMEI( Context applicationContext ){
        TelephonyManager tm = (TelephonyManager)applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
    
    public static String getMobileNo( Context applicationContext ){
    	TelephonyManager tm = (TelephonyManager)applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
          return    tm.getLine1Number();
   }
}
