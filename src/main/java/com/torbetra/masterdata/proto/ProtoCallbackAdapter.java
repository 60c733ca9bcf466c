/*
 * Declares a package-private class implementing gRPC's stub factory interface, with no members of
 * its own.
 */
package com.torbetra.masterdata.proto;

import io.grpc.stub.AbstractStub;

class ProtoCallbackAdapter implements AbstractStub.StubFactory<Object> {
}
