/*
 * Empty interface that adds nothing beyond protobuf's MessageLiteOrBuilder contract.
 */
package com.torverio.billpayments.v1.messages;

public interface MessageOrBuilderFifteen extends
        com.google.protobuf.MessageLiteOrBuilder {
}
