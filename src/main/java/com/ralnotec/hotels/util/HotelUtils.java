/*
 * Prefixes each log tag with "HotelsApplication-" and the caller's simple class name before
 * passing it to the SDK Logger. The Object overloads read the class from the instance; the Class
 * overload takes it directly.
 */
package com.ralnotec.hotels.util;

import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.sdk.utilities.Logger;

public class HotelUtils {

    public static void log(Object object, String message) {
        Logger.log(HotelsApplication.class.getSimpleName() + "-" + object.getClass().getSimpleName() + " : ", message);
    }

    public static void logException(Object object, Throwable throwable) {
        Logger.logException(HotelsApplication.class.getSimpleName() + "-" + object.getClass().getSimpleName() + " :", throwable);
    }

    public static void log(Class aClass, String message) {
        Logger.log(HotelsApplication.class.getSimpleName() + "-" + aClass.getSimpleName() + " : ", message);
    }

}
