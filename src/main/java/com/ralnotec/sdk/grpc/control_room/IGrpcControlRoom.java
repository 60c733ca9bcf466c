/*
 * Contract for owning the gRPC channel that the service stub providers build on.
 */
package com.ralnotec.sdk.grpc.control_room;

import io.grpc.ManagedChannel;

public interface IGrpcControlRoom {
    ManagedChannel getChannel();

    void printChannelState();

    void shutDownChannel();
}
