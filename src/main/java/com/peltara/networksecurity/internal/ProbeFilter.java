/*
 * An element that accepts a ProbeVisitor together with the MITM config and returns a boolean.
 */
package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.deviceconfig.MitmConfig;

public interface ProbeFilter {
    boolean accept(ProbeVisitor visitor, MitmConfig config);
}
