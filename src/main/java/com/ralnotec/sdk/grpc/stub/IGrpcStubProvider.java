/*
 * Contract for fetching a gRPC stub by integer index, returned as a raw AbstractStub.
 */
package com.ralnotec.sdk.grpc.stub;

import io.grpc.stub.AbstractStub;

public interface IGrpcStubProvider {
    AbstractStub getStub(int index);
}
