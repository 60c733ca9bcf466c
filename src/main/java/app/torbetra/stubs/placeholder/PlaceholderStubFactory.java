/*
 * Declares a package-private class implementing AbstractStub.a over Object, with no members.
 */
package app.torbetra.stubs.placeholder;

import io.grpc.stub.AbstractStub;

class PlaceholderStubFactory implements AbstractStub.a<Object> {
}
