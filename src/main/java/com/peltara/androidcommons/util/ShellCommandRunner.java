package com.peltara.androidcommons.util;

import java.io.IOException;

/**
 * Starts processes with their error stream merged into the output stream.
 */
public class ShellCommandRunner {

    /**
     * Runs a Command
     **/
    public Process runCommand(String[] command) throws IOException {
        // Error output is merged, so reading getInputStream alone drains both streams.
        return new ProcessBuilder().command(command).redirectErrorStream(true).start();
    }
}
