/*
 * Platform component that supplies the command runner and the command list.
 */
package com.peltara.micropushcommandcore;

import com.peltara.commonplatform.Component;

public interface MicropushCommandComponent extends Component {
    CommandRunner getCommandRunner();

    CommandList getCommandList();
}
