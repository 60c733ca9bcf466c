/*
 * Implements the order metadata and order state queries on a CommonService blocking stub, read
 * once from the provider in the constructor. Each public method wraps a private fetch method in a
 * lambda for RpcCallUtil.getObservableIOToMain. Only the fetch methods call the stub, and a gRPC
 * blocking stub holds its thread until the server replies or the call throws.
 */
package com.ralnotec.sdk.grpc.commonservices.order_details;

import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateRequest;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import j.d.n_2;

/**
 * Executes order_details * operations
 */
public class OrderDetailsRpcObservableImpl implements IOrderDetailsService {

    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public OrderDetailsRpcObservableImpl(IOrderDetailsStubProvider stubProvider) {
        this.blockingStub = stubProvider.getBlockingStub();
    }

    @Override
    public n_2<OrderMetadataResponse> getOrderMetadata(OrderMetadataRequest request) {
        // The lambda keeps the blocking call from running here; it runs when RpcCallUtil invokes
        // it.
        return RpcCallUtil.getObservableIOToMain(() -> fetchOrderMetadata(request));
    }

    @Override
    public n_2<OrderStateResponse> getOrderState(OrderStateRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchOrderState(request));
    }

    private OrderStateResponse fetchOrderState(OrderStateRequest request) throws Throwable {
        return blockingStub.getOrderState(request);
    }

    private OrderMetadataResponse fetchOrderMetadata(OrderMetadataRequest request) throws Throwable {
        return blockingStub.getOrderMetadata(request);
    }
}
