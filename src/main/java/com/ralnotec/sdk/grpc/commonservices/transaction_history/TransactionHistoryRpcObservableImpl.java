/*
 * Adapts the blocking CommonService stub to ITransactionHistoryService. The stub is read from the
 * provider once, in the constructor. Each of the three public methods wraps a private invoke
 * method in a lambda for RpcCallUtil.getObservableIOToMain, so the RPC runs only when that utility
 * runs the lambda.
 */
package com.ralnotec.sdk.grpc.commonservices.transaction_history;

import com.torbetra.commonservice.proto.messages.AllTransactionRequest;
import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.google.protobuf.Any;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import j.d.n_2;

public class TransactionHistoryRpcObservableImpl implements ITransactionHistoryService {

    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public TransactionHistoryRpcObservableImpl(ITransactionHistoryStubProvider transactionStubProvider) {
        this.blockingStub = transactionStubProvider.getBlockingStub();
    }

    @Override
    public n_2<AllTransactionResponse> getAllTransaction(AllTransactionRequest allTransactionRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> invokeAllTransaction(allTransactionRequest));
    }

    @Override
    public n_2<CategoryListResponse> getCategories(Empty empty) {
        // The caller's Empty is forwarded as is, not replaced with a default instance.
        return RpcCallUtil.getObservableIOToMain(() -> invokeCategories(empty));
    }

    @Override
    public n_2<Any> getLegacyOrderDetails(OrderMetadataRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> invokeLegacyOrderDetails(request));
    }



    private AllTransactionResponse invokeAllTransaction(AllTransactionRequest allTransactionRequest) throws Throwable {
        return blockingStub.getAllTransaction(allTransactionRequest);
    }

    /**
     * This maps onto the stub's getCategoryList, so the interface method name and the RPC name
     * differ.
     */
    private CategoryListResponse invokeCategories(Empty empty) throws Throwable {
        return blockingStub.getCategoryList(empty);
    }
    /**
     * The stub method here is getLegacyOrderAttribute, and its Any result is returned without
     * unpacking.
     */
    private Any invokeLegacyOrderDetails(OrderMetadataRequest request) throws Throwable {
        return blockingStub.getLegacyOrderAttribute(request);
    }
}
