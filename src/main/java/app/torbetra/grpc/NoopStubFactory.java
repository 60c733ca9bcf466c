/*
 * Declares a package-private class typed as a gRPC stub factory over Object, with no members.
 */
package app.torbetra.grpc;

class NoopStubFactory implements io.grpc.stub.AbstractStub.StubFactory<Object> {

}
