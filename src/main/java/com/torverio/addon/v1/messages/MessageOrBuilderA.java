/*
 * Declares no members of its own; it only extends MessageLiteOrBuilder.
 */
package com.torverio.addon.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderA extends MessageLiteOrBuilder {
}
