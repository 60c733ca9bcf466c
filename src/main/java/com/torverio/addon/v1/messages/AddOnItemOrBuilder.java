package com.torverio.addon.v1.messages;

/** The read side of the message that implements it (protoc writes one beside each message). */
public interface AddOnItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
