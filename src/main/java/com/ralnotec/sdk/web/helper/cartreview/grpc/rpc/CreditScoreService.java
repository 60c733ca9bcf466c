/*
 * Runs the three credit-score cart calls (create and populate, payment, refresh) against one
 * blocking gRPC stub and returns each as an n_2 built by RpcCallUtil.getObservableIOToMain. Each
 * public method only wraps its private call in a lambda, so the network request happens when that
 * helper invokes the lambda, not when the public method returns. The stub is taken from the
 * injected provider once, in the constructor, and all three calls share it.
 */
package com.ralnotec.sdk.web.helper.cartreview.grpc.rpc;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentResponse;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;
import com.ralnotec.sdk.web.helper.cartreview.grpc.stub.ICreditScoreStubProvider;

import creditscore.grpc.StatementPdfDownloader;

import j.d.n_2;

public class CreditScoreService implements ICreditScoreService {
    private final StatementPdfDownloader.CreditScoreBlockingStub blockingStub;
    private final RxSchedulersAbstractBase rxSchedulers;

    public CreditScoreService(ICreditScoreStubProvider creditScoreStubProvider) {
        this.rxSchedulers = NucleiApplication.getInstance().getComponent().getRxSchedular();
        // Fetched once; every request made by this instance goes over this single stub.
        this.blockingStub = creditScoreStubProvider.getCreditScoreBlockingStub();
    }

    @Override
    public n_2<CartReviewResponse> createAndPopulateCart(CreditScoreMessages$CreateAndPopulateCartRequest request) {
        // Passes the request into a lambda that the helper runs later.
        return RpcCallUtil.getObservableIOToMain(() -> callCreateAndPopulateCart(request));
    }

    private CartReviewResponse callCreateAndPopulateCart(CreditScoreMessages$CreateAndPopulateCartRequest request) throws Throwable {
        // A gRPC blocking stub blocks the calling thread until the reply arrives and throws
        // StatusRuntimeException on a failed call.
        return blockingStub.createAndPopulateCart(request);
    }

    @Override
    public n_2<CreditScoreMessages$PaymentResponse> paymentRequest(CreditScoreMessages$PaymentRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> callPaymentRequest(request));
    }

    @Override
    public n_2<CartReviewResponse> refreshCart(CartReviewRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> callRefreshCart(request));
    }

    private CreditScoreMessages$PaymentResponse callPaymentRequest(CreditScoreMessages$PaymentRequest request) throws Throwable {
        // Blocks until the payment reply or a gRPC error, like the other private calls.
        return blockingStub.paymentRequest(request);
    }


    private CartReviewResponse callRefreshCart(CartReviewRequest request) throws Throwable {
        // Blocks until the refreshed cart arrives or the call fails.
        return blockingStub.refreshCart(request);
    }

}
