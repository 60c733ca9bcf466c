/*
 * Supplies two blocking stubs built for different generated services, IamGrpc and IamExternalGrpc.
 */
package com.ralnotec.sdk.grpc.commonservices.seemless;

import app.torbetra.grpc.IamExternalGrpc;
import app.torbetra.grpc.IamGrpc;

public interface IIamStubProvider {
    IamGrpc.BlockingStub getBlockingStub ();
    IamExternalGrpc.BlockingStub getExternalBlockingStub ();
}
