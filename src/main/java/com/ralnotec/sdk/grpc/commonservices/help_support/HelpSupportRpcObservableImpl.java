/*
 * Wraps the help-and-support gRPC call in an n_2 of Empty. The public method defers a blocking
 * stub call inside a lambda and hands it to RpcCallUtil. The stub is fetched from the provider
 * once, in the constructor.
 */
package com.ralnotec.sdk.grpc.commonservices.help_support;

import com.torbetra.commonservice.proto.messages.CustomerSupportRequest;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import j.d.n_2;

/**
 * Executes help_support * operations
 */
public class HelpSupportRpcObservableImpl implements IHelpSupportService {

    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public HelpSupportRpcObservableImpl(IHelpSupportStubProvider stubProvider) {
        this.blockingStub = stubProvider.getBlockingStub();
    }

    @Override
    public n_2<Empty> getHelpandSupport(CustomerSupportRequest request) {
        // The lambda does not run here; the request is sent only when RpcCallUtil invokes it.
        return RpcCallUtil.getObservableIOToMain(() -> fetchHelpSupport(request));
    }

    private Empty fetchHelpSupport(CustomerSupportRequest request) throws Throwable {
        return blockingStub.raiseCustomerSupportTicket(request);
    }
}
