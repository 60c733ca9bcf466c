// protoc writes this interface beside its message; the sources lack it.
package com.torverio.userservices.proto.messages;

public interface AccountStatusOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
