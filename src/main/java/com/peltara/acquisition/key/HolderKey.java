/*
 * Wraps an InstalledBinary as a key object whose equals and hashCode delegate to the wrapped
 * value; only exact HolderKey instances compare equal, and two keys wrapping null are equal with
 * hash code zero.
 */
package com.peltara.acquisition.key;

import com.peltara.acquisition.InstalledBinary;

public class HolderKey {
    private final InstalledBinary manifest;

    public HolderKey(InstalledBinary manifest) {
        this.manifest = manifest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || HolderKey.class != obj.getClass()) return false;

        HolderKey other = (HolderKey) obj;

        return !(manifest != null ? !manifest.equals(other.manifest)
                : other.manifest != null);
    }

    @Override
    public int hashCode() {
        return manifest != null ? manifest.hashCode() : 0;
    }
}
