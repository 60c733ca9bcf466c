package com.ralnotec.sdk.grpc.commonservices.common;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

/**
 * Supplies the blocking stub that ICommonRpcObservableImpl reads once, in its constructor.
 */
public interface ICommonStubProvider {
    /**
     * Returns the blocking stub of common service
     *
     * @return an instance of {@link CommonServiceGrpc.CommonServiceBlockingStub}
     * @see ICommonService
     */
    CommonServiceGrpc.CommonServiceBlockingStub getCommonServiceBlockingStub();
}
