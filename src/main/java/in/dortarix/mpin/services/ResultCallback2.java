/*
 * Receives the outcome of a forwarded request, either a response string or an error message.
 */
package in.dortarix.mpin.services;

public interface ResultCallback2 {
    void onResponse(String response);
    void onError(String error);
  }
