/*
 * Exposes the registered command specs and how many there are.
 */
package com.peltara.micropushcommandcore;

import java.util.List;

public interface CommandList {
    List<CommandSpec> getCommands();

    int getCount();
}
