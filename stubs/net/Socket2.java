// Stand-in for the socket type of a shrunk networking library the SDK carries (outside code, in no source):
// socket.SocketSource is its only user and calls none of its members.
package net;

public interface Socket2 {
}
