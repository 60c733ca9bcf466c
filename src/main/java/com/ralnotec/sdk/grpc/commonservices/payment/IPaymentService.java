/*
 * Declares the single payment-mode-change call, which returns an n_2 of the response instead of
 * the response itself.
 */
package com.ralnotec.sdk.grpc.commonservices.payment;

import com.common.payment.proto.messages.ChangePaymentModeRequest;
import com.common.payment.proto.messages.ChangePaymentModeResponse;

import j.d.n_2;

public interface IPaymentService {

    n_2<ChangePaymentModeResponse> GetPaymentPayloadOnPaymentModeChange ( ChangePaymentModeRequest payloadRequest );
}
