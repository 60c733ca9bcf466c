/*
 * Combines Socket2 and Connectable, and also exposes a Socket2 through getSocket.
 */
package socket;

import net.Connectable;
import net.Socket2;

public interface SocketSource extends Socket2, Connectable {
    Socket2 getSocket();
}
