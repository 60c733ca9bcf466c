/*
 * Declares four location lookups, each returning an n_2 of the server's response: address
 * autocomplete, reverse geolocation to an address, directions, and place details by id.
 * Implementations choose how each call is run; in LocationRpcObservableImpl, only the directions
 * lookup uses a different RpcCallUtil method.
 */
package com.ralnotec.sdk.grpc.commonservices.location;

import com.torbetra.commonservice.proto.messages.AutoCompleteRequest;
import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torbetra.commonservice.proto.messages.DirectionsRequest;
import com.torbetra.commonservice.proto.messages.DirectionsResponse;
import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.torbetra.commonservice.proto.messages.PlaceIdRequest;
import com.torbetra.commonservice.proto.messages.ReverseGeolocationRequest;

import j.d.n_2;

public interface ILocationService {

    n_2<AutoCompleteResponse> autoCompleteAddress(AutoCompleteRequest request);

    n_2<LocationResponse> getAddress(ReverseGeolocationRequest request);

    n_2<DirectionsResponse> getGoogleMapPathBlocking(DirectionsRequest request);

    n_2<LocationResponse> getPlaceDetails(PlaceIdRequest request);

}
