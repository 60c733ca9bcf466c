package com.peltara.newsroom.storage;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Based on HashMap, but knows how to compare itself.
 */
public final class ProfileMap extends HashMap<URI, byte[]> {
    // HashMap's equals() compares the byte[] values by identity, not by content.
    @Override
    public final boolean equals(Object obj) {
        // A plain HashMap with the same content is never equal to a ProfileMap.
        if (!(obj instanceof ProfileMap)) {
            return false;
        }
        ProfileMap rhs = (ProfileMap) obj;
        // Equal key sets let the loop check one direction only. A null value equals only a null
        // value.
        if (!keySet().equals(rhs.keySet())) {
            return false;
        }
        for (Map.Entry<URI, byte[]> lhsEntry : entrySet()) {
            byte[] rhsVal = rhs.get(lhsEntry.getKey());
            if (!Arrays.equals(lhsEntry.getValue(), rhsVal)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return new HashCodeBuilder()
            .appendSuper(super.hashCode())
            .toHashCode();
    }
}
