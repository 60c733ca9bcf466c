// protoc writes this interface beside its message; the sources lack it.
package com.ralnotec.cabs.v1.messages;

public interface GetCategoryDetailsRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    long getBookingId();

    String getOrderId();

    com.google.protobuf.ByteString getOrderIdBytes();

    String getTransactionId();

    com.google.protobuf.ByteString getTransactionIdBytes();
}
