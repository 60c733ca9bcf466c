// protoc writes this interface beside its message; the sources lack it.
package com.torbetra.commonservice.proto.messages;

public interface BookingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
