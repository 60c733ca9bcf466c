package com.torverio.hotels.proto.v1.message;

/** The read side of the message that implements it (protoc writes one beside each message). */
public interface WalletDetailsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
