/*
 * Empty interface extending MessageLiteOrBuilder, implemented by both Passenger and its Builder.
 */
package com.torverio.bus.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PassengerOrBuilder extends
    MessageLiteOrBuilder {
}
