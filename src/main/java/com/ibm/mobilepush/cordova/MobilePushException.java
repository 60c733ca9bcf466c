/*
 * Checked exception that carries a failure out of the MobilePushApi handlers, built from either a
 * message or a cause.
 */
package com.ibm.mobilepush.cordova;

public class MobilePushException extends Exception {

   public MobilePushException(String message) {
      super(message);
   }

   public MobilePushException(Throwable cause) {
      super(cause);
   }
}
