/*
 * Single-method contract that reports, as a boolean, whether something is currently open.
 */
package com.peltara.restclient;

public interface AvailabilityGate {

  public boolean isOpen();
}
