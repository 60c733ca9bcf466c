/*
 * Operations a session provides for outgoing BindObject requests, plus an identifier, invalidation
 * and an activity check.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;

public interface Session {
    public void authenticate(BindObject request);

    public void sign(BindObject request);

    public Object getID();

    public void invalidate();
    
    public boolean isActive();
}
