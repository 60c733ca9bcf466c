/*
 * Supplies the CommonService blocking stub that the location service sends all four lookups
 * through.
 */
package com.ralnotec.sdk.grpc.commonservices.location;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

public interface ILocationStubProvider {
    CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub();
}
