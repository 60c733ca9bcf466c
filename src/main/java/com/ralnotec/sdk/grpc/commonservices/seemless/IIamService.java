/*
 * Declares the identity calls. Seamless login and the user-details lookup each map a request to an
 * n_2 of its response. The FCM token update takes no argument and yields an n_2 of the
 * com.torverio Empty.
 */
package com.ralnotec.sdk.grpc.commonservices.seemless;

import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsRequest;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessRequest;
import com.torverio.proto.message.Empty;

import j.d.n_2;

public interface IIamService {
    n_2<TorbetraIamMessages$SeamlessResponse> SeamlessLogin (TorbetraIamMessages$SeamlessRequest request);
    n_2<TorbetraIamMessages$UserDetailsResponse> GetUserDetails (TorbetraIamMessages$UserDetailsRequest request);
    n_2<Empty> updateFcmToken ();
}
