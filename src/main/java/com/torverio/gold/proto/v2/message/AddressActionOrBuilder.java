/*
 * Marker interface: declares no members, inheriting everything from protobuf's
 * MessageLiteOrBuilder.
 */
package com.torverio.gold.proto.v2.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AddressActionOrBuilder extends
        MessageLiteOrBuilder {
}
