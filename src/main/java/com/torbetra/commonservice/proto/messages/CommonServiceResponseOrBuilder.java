/*
 * Empty extension of MessageLiteOrBuilder; implementers take on only the inherited protobuf lite
 * contract.
 */
package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface  CommonServiceResponseOrBuilder extends
        MessageLiteOrBuilder {

}
