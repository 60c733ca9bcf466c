/*
 * Implements the four location lookups over one CommonService blocking stub, taken from the
 * provider at construction. Each public method wraps a private fetch method in a lambda and hands
 * it to RpcCallUtil. Only the fetch methods touch the stub, and a gRPC blocking stub holds its
 * thread until a response arrives or it throws. Three lookups go through getObservableIOToMain,
 * while the directions lookup goes through getObservableNoScheduler.
 */
package com.ralnotec.sdk.grpc.commonservices.location;

import com.torbetra.commonservice.proto.messages.AutoCompleteRequest;
import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torbetra.commonservice.proto.messages.DirectionsRequest;
import com.torbetra.commonservice.proto.messages.DirectionsResponse;
import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.torbetra.commonservice.proto.messages.PlaceIdRequest;
import com.torbetra.commonservice.proto.messages.ReverseGeolocationRequest;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import j.d.n_2;

/**
 * Executes location * operations
 */
public class LocationRpcObservableImpl implements ILocationService {

    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;
    /**
     * This initializer runs before the constructor body on every construction, so the application
     * instance and its component must be available whenever this class is built.
     */
    private final RxSchedulersAbstractBase rxScheduler = NucleiApplication.getInstance().getComponent().getRxSchedular();


    public LocationRpcObservableImpl(ILocationStubProvider stubProvider) {
        this.blockingStub = stubProvider.getBlockingStub();
    }

    @Override
    public n_2<LocationResponse> getPlaceDetails(PlaceIdRequest request) {
        // Passing a lambda instead of the result keeps the blocking call from running here; it
        // runs only when RpcCallUtil invokes it.
        return RpcCallUtil.getObservableIOToMain(() -> fetchPlaceDetails(request));
    }


    private LocationResponse fetchPlaceDetails(PlaceIdRequest request) throws Throwable {
        return blockingStub.getPlaceDetails(request);
    }

    @Override
    public n_2<AutoCompleteResponse> autoCompleteAddress(AutoCompleteRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchAutoComplete(request));
    }

    @Override
    public n_2<LocationResponse> getAddress(ReverseGeolocationRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchReverseGeolocation(request));
    }

    @Override
    public n_2<DirectionsResponse> getGoogleMapPathBlocking(DirectionsRequest request) {
        // Unlike the other three lookups, this one uses getObservableNoScheduler, so the
        // directions call does not take the getObservableIOToMain path.
        return RpcCallUtil.getObservableNoScheduler(() -> fetchDirections(request));
    }


    /**
     * This method blocks the calling thread
     */
    private AutoCompleteResponse fetchAutoComplete(AutoCompleteRequest request) throws Throwable {
        return blockingStub.autoCompleteAddress(request);
    }


    /**
     * This method block the current thread;
     */
    private DirectionsResponse fetchDirections(DirectionsRequest request) throws Throwable {
        return blockingStub.getDirections(request);
    }

    /**
     * This method blocks the calling thread and should avoid(if needed, then call on a different thread)
     */
    private LocationResponse fetchReverseGeolocation(ReverseGeolocationRequest request) throws Throwable {
        return blockingStub.getAddress(request);
    }
}
