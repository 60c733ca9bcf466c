/*
 * Declares no members of its own and only inherits the lite-message read contract.
 */
package com.common.master.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ThirdPartySdkConfigOrBuilder extends MessageLiteOrBuilder {
}
