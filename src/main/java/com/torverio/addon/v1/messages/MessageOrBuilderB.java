/*
 * An empty interface that adds nothing beyond what MessageLiteOrBuilder declares.
 */
package com.torverio.addon.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderB extends MessageLiteOrBuilder {
}
