/*
 * Declares an interface extending MessageLiteOrBuilder that adds no methods of its own.
 */
package com.torverio.bus.v1.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PaginatedResponseOrBuilder extends
    MessageLiteOrBuilder {
}
