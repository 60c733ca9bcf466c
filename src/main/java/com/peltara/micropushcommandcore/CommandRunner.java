/*
 * A single run action; the fetcher service invokes it per job.
 */
package com.peltara.micropushcommandcore;

public interface CommandRunner {
    void run();
}
