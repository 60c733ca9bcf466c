/*
 * Marker read interface extending MessageLiteOrBuilder, with no members of its own.
 */
package com.torverio.creditscore.v1.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CreditScoreOrBuilder extends
        MessageLiteOrBuilder {
}
