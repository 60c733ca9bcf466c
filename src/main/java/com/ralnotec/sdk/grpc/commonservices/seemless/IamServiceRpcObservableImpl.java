/*
 * Adapts two blocking stubs to IIamService. Seamless login and user details go through the IamGrpc
 * stub, while the token update goes through the IamExternalGrpc stub. Both stubs are read from the
 * provider once, in the constructor. Every public method builds a lambda around a private invoke
 * method and returns whatever RpcCallUtil.getObservableIOToMain makes of it, so no RPC is made at
 * call time.
 */
package com.ralnotec.sdk.grpc.commonservices.seemless;

import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsRequest;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessRequest;
import com.torverio.proto.message.Empty;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.grpc.IamExternalGrpc;
import app.torbetra.grpc.IamGrpc;

import j.d.n_2;

public class IamServiceRpcObservableImpl implements IIamService {
    private final IamGrpc.BlockingStub blockingStub;
    private final IamExternalGrpc.BlockingStub externalBlockingStub;

    public IamServiceRpcObservableImpl(IIamStubProvider iamStubProvider) {
        this.blockingStub = iamStubProvider.getBlockingStub();
        // Both references are read once here and kept, final, for this object's lifetime.
        externalBlockingStub = iamStubProvider.getExternalBlockingStub ();
    }

    @Override
    public n_2<TorbetraIamMessages$SeamlessResponse> SeamlessLogin(TorbetraIamMessages$SeamlessRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> invokeSeamlessLogin( request ));
    }

    @Override
    public n_2<TorbetraIamMessages$UserDetailsResponse> GetUserDetails (TorbetraIamMessages$UserDetailsRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> invokeUserDetails( request ));
    }

    @Override
    public n_2<Empty> updateFcmToken () {
        return RpcCallUtil.getObservableIOToMain( ()-> invokeFcmTokenUpdate());
    }

    private TorbetraIamMessages$SeamlessResponse invokeSeamlessLogin(TorbetraIamMessages$SeamlessRequest request) throws Throwable {
        return blockingStub.seamlessLogin(request);
    }

    /**
     * The parameter named user is the whole user-details request, and it is passed to the stub
     * unchanged.
     */
    private TorbetraIamMessages$UserDetailsResponse invokeUserDetails(TorbetraIamMessages$UserDetailsRequest user) throws Throwable {

        return blockingStub.getUserDetails(user);
    }

    /**
     * The request is protobuf's Empty default instance, so the call carries no payload of its own.
     * The return type is the separate com.torverio Empty.
     */
    private Empty invokeFcmTokenUpdate () throws Throwable {
        return externalBlockingStub.updateFcmToken ( com.google.protobuf.Empty.getDefaultInstance () );
    }
}
