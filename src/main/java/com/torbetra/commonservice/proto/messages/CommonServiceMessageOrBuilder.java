/*
 * Marker interface adding no members beyond the protobuf lite MessageLiteOrBuilder contract it
 * extends.
 */
package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface  CommonServiceMessageOrBuilder extends
        MessageLiteOrBuilder {
}
