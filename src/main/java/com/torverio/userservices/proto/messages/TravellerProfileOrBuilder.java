// protoc writes this interface beside its message; the sources lack it.
package com.torverio.userservices.proto.messages;

public interface TravellerProfileOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
