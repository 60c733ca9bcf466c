/*
 * Builds command runners; each createRunner call returns a new CommandFetcher bound to the context
 * given at construction.
 */
package com.peltara.micropushcommandcore;

import android.content.Context;

public class CommandRunnerFactory {
    private final Context context;

    public CommandRunnerFactory(Context context) {
        this.context = context;
    }

    public CommandRunner createRunner() {
        return new com.peltara.micropushcommandcore.internal.CommandFetcher(context);
    }
}
