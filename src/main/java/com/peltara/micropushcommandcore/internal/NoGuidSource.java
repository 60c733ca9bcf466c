/*
 * Supplies no GUID: getGuid returns null on every call.
 */
package com.peltara.micropushcommandcore.internal;

import com.peltara.micropush.GuidProvider;

public final class NoGuidSource implements GuidProvider {
    @Override
    public final String getGuid() {
        return null;
    }
}
