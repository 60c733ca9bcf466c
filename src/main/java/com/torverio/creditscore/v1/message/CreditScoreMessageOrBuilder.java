/*
 * Marker interface that adds no members beyond MessageLiteOrBuilder's read-only message view.
 */
package com.torverio.creditscore.v1.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CreditScoreMessageOrBuilder extends
    MessageLiteOrBuilder {
}
