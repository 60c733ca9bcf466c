/*
 * Wire message carrying one string, the device log, under tag 1, with equality and a cached hash
 * based on that string alone.
 */
package com.peltara.customer_support.device_log;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/** The device's log text, sent to the support channel on request (a Wire 1.x message). */
public final class DeviceLog extends Message {

  public static final String DEFAULT_DEVICE_LOG = "";

  @ProtoField(tag = 1, type = STRING)
  public final String device_log;

  public DeviceLog(String device_log) {
    this.device_log = device_log;
  }

  private DeviceLog(Builder builder) {
    this(builder.device_log);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Wire's two-argument equals helper compares the strings with null handled, so two messages
    // whose logs are both null are equal.
    return other == this || (other instanceof DeviceLog && equals(device_log, ((DeviceLog) other).device_log));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is stored in the base class's hashCode field, where 0 means not yet computed, so a
    // null log is hashed again on every call.
    return result != 0 ? result : (hashCode = device_log != null ? device_log.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<DeviceLog> {

    public String device_log;

    public Builder() {
    }

    public Builder(DeviceLog message) {
      super(message);
      if (message == null) return;
      this.device_log = message.device_log;
    }

    public Builder device_log(String device_log) {
      this.device_log = device_log;
      return this;
    }

    @Override
    public DeviceLog build() {
      return new DeviceLog(this);
    }
  }
}
