/*
 * Passes wallet requests from the presenter to ICommonService: each method hands the built request
 * to the matching service call and returns the service's result unchanged, with no mapping or
 * error handling of its own.
 */
package com.ralnotec.sdk.wallet;

import com.torbetra.commonservice.proto.messages.ApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;

import j.d.n_2;

public class WalletInteractor {

    private ICommonService commonService;

    public WalletInteractor(ICommonService commonService) {
        this.commonService = commonService;
    }

    public n_2<ApplyWalletResponse> applyWallet(ApplyWalletRequest request) {
        return commonService.applyWallet(request);
    }

    public n_2<UnApplyWalletResponse> unApplyWallet(UnApplyWalletRequest request) {
        return commonService.unApplyWallet(request);
    }
}
