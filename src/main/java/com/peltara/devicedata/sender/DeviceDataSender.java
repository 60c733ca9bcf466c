/*
 * Sends the collected device data either on the normal path or at high priority.
 */
package com.peltara.devicedata.sender;

public interface DeviceDataSender {

    void send();

    void sendImmediate();
}
