/*
 * Read-side interface shared by Operator and its Builder; declares nothing further.
 */
package com.torverio.recharge.proto.messages.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OperatorOrBuilder extends MessageLiteOrBuilder {
}
