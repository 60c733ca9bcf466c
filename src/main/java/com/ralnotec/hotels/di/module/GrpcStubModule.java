/*
 * Supplies the hotels feature's network-facing objects: a hotels stub provider built over the gRPC
 * control room, an API endpoint that combines it with a location stub provider, and an Rx
 * scheduler set. The endpoint takes the stub provider as input, so the stub provider must be built
 * first.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.di.HotelsScope;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.HotelsApiObservableImpl;
import com.ralnotec.hotels.grpc.HotelsStubProvider;
import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

public class GrpcStubModule {

    @HotelsScope
    public HotelsApi getHotelsApiEndPoint(IHotelsStubProvider hotelsStubProvider, ILocationStubProvider locationStubProvider) {
        return new HotelsApiObservableImpl(hotelsStubProvider, locationStubProvider);
    }

    @HotelsScope
    public IHotelsStubProvider getHotelsStubProvider(IGrpcControlRoom grpcControlRoom) {
        return new HotelsStubProvider(grpcControlRoom);
    }

    @HotelsScope
    public RxSchedulersAbstractBase getrxSchedulersBase(){
        // Taken from the application component, so NucleiApplication must already be set up when
        // this runs.
        return NucleiApplication.getInstance().getComponent().getRxSchedular();
    }
}
