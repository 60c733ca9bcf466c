/*
 * Marker interface that declares nothing beyond MessageLiteOrBuilder's own members.
 */
package com.torbetra.masterdata.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MasterdataRequestOrBuilder extends
    MessageLiteOrBuilder {
}
