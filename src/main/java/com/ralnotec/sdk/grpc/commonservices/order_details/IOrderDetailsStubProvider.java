/*
 * Supplies the CommonService blocking stub that the order-details service sends both of its
 * queries through.
 */
package com.ralnotec.sdk.grpc.commonservices.order_details;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

public interface IOrderDetailsStubProvider {
    CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub();
}
