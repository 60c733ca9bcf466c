/*
 * Declares the help-and-support request, which returns an n_2 that yields the server's Empty
 * acknowledgement.
 */
package com.ralnotec.sdk.grpc.commonservices.help_support;

import com.torbetra.commonservice.proto.messages.CustomerSupportRequest;
import com.google.protobuf.Empty;

import j.d.n_2;

public interface IHelpSupportService {
    n_2<Empty> getHelpandSupport(CustomerSupportRequest request);

}
