/*
 * Empty interface implemented by both the device-info message and its builder.
 */
package com.torbetra.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface UserDeviceInfoOrBuilder extends MessageLiteOrBuilder {
}
