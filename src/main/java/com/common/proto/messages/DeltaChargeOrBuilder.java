// protoc writes this interface beside its message; the sources lack it.
package com.common.proto.messages;

public interface DeltaChargeOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
