/*
 * Supplies the command the queue enqueues to obtain a session.
 */
package com.sylatix.mpsdk.remotemanagement.queue;

import com.sylatix.mpsdk.remotemanagement.command.RequestSessionCommand;

public interface SessionProvider {

    RequestSessionCommand getSession();
}
