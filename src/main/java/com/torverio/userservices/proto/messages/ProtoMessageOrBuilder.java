/*
 * Declares no members of its own and only extends MessageLiteOrBuilder.
 */
package com.torverio.userservices.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends
    MessageLiteOrBuilder {
}
