/*
 * Declares no methods; implementers get only the MessageLiteOrBuilder contract.
 */
package com.torverio.addon.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderC extends MessageLiteOrBuilder {
}
