/*
 * Read-side interface for the operator-list response; declares nothing beyond
 * MessageLiteOrBuilder.
 */
package com.torverio.recharge.proto.messages.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ListOperatorsResposneOrBuilder extends MessageLiteOrBuilder {
}
