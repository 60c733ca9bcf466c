/*
 * An empty extension of MessageLiteOrBuilder that declares no members of its own.
 */
package com.torverio.addon.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderE extends MessageLiteOrBuilder {
}
