/*
 * Declares two order queries, one for an order's metadata and one for its state, each returning an
 * n_2 that yields the matching response message.
 */
package com.ralnotec.sdk.grpc.commonservices.order_details;

import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateRequest;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;

import j.d.n_2;

public interface IOrderDetailsService {
    n_2<OrderMetadataResponse> getOrderMetadata(OrderMetadataRequest request);
    n_2<OrderStateResponse> getOrderState(OrderStateRequest request);
}
