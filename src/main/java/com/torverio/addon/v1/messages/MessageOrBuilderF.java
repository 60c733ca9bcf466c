/*
 * Declares no members; its whole contract is inherited from MessageLiteOrBuilder.
 */
package com.torverio.addon.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderF extends MessageLiteOrBuilder {
}
