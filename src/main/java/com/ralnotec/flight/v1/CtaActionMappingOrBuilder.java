// protoc writes this interface beside its message; the sources lack it.
package com.ralnotec.flight.v1;

public interface CtaActionMappingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
