/*
 * Supplies the CommonService blocking stub that the help-and-support service sends its calls
 * through.
 */
package com.ralnotec.sdk.grpc.commonservices.help_support;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

public interface IHelpSupportStubProvider {
    CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub();
}
