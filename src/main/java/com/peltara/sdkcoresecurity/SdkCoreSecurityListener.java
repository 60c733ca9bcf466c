/*
 * Reports the result of initialisation: an SdkInitException on failure, or an enrollment id on
 * success.
 */
package com.peltara.sdkcoresecurity;

public interface SdkCoreSecurityListener {

    void onInitializationFailure(SdkInitException exception);

    void onInitializationSuccess(String enrollmentId);

}
