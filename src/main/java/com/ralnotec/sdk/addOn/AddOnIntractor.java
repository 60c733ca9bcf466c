/*
 * Thin pass-through that sends an add-on operation request to the common service and returns the
 * reply as an Observable.
 */
package com.ralnotec.sdk.addOn;

import com.torbetra.commonservice.proto.messages.AddOnOperationRequest;
import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;

import io.reactivex.Observable;

public class AddOnIntractor {

    private ICommonService commonService;

    public AddOnIntractor(ICommonService commonService) {
        this.commonService = commonService;
    }

    public Observable<AddOnOperationResponse> useAddOnProduct(AddOnOperationRequest request) {
        return commonService.useAddOnProduct(request).unwrap();
    }
}
