/*
 * Returns a gRPC channel builder chosen by an integer type code.
 */
package com.ralnotec.sdk.grpc.factory;

import io.grpc.ManagedChannelBuilder;

public interface IChannelBuilderFactory {
    ManagedChannelBuilder getChannelBuilder(int typeOfChannelBuilder);
}
