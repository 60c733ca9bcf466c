package com.torverio.donation.v1.messages;

/** The read side of the message that implements it (protoc writes one beside each message). */
public interface AbandonedCartDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
