/*
 * Declares an abstract package-private class implementing the raw StubFactory type, with only a
 * no-argument constructor.
 */
package userservice.grpc;

import io.grpc.stub.AbstractStub;

abstract class NoOpCallback implements AbstractStub.StubFactory {
    NoOpCallback() {
    }
}
