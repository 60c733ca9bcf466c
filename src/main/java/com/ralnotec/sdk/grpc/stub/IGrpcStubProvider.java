package com.ralnotec.sdk.grpc.stub;

import j.a.u1.d;

public interface IGrpcStubProvider {
    /**
     * Returns the stub for the given index. Valid indexes depend on the implementing class.
     */
    d getStub(int index);
}
