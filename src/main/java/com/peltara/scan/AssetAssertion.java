/*
 * Assessment filter that carries a text label and a ResourceMetadata2 asset supplied through
 * receive. It compares by label and asset, and its copies keep the label but not the asset.
 */
package com.peltara.scan;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import app.scan.bytes.ByteKey;
import app.manifest.ResourceMetadata2;

public class AssetAssertion implements AssessmentFilter, Receiver {
    private String label;
    public ResourceMetadata2 asset;

    public AssetAssertion() {
        // no-op
    }

    public AssetAssertion(final String key) {
        this.label = key;
    }


    @Override
    public void receive(final Object x) {
        // Unchecked cast: any argument that is not a ResourceMetadata2 throws ClassCastException,
        // and the field stays unchanged.
        asset = (ResourceMetadata2) x;
    }


    @Override
    public boolean matches(final Class<? extends ByteKey> c) {
        // Uses equals rather than isAssignableFrom, so a subclass of ResourceMetadata2 is not
        // matched.
        if (c.equals(ResourceMetadata2.class)) return true;

        return false;
    }


    public final AssessmentFilter copy() {
        // Always builds a plain AssetAssertion with only the label. A subclass instance therefore
        // copies to the base class, and any received asset is dropped.
        return new AssetAssertion(label);
    }


    @Override
    public Object clone() {
        return copy();
    }


    @Override
    public boolean equals(final Object x) {
        // The instanceof test lets a base instance and a subclass instance with the same label and
        // asset compare equal.
        if (x instanceof AssetAssertion) {
            if (x == this) return true;

            final AssetAssertion a = (AssetAssertion) x;
            return new EqualsBuilder()
                    .append(label, a.label)
                    .append(asset, a.asset).isEquals();
        }

        return false;
    }


    @Override
    public int hashCode() {
        HashCodeBuilder b = new HashCodeBuilder(27, 243).append(label);
        // When an asset is present, its category and name are mixed into the hash after the label.
        if (asset != null) b.append(asset.category).append(asset.name).hashCode();

        return b.toHashCode();
    }


    @Override
    public String toString() {
        final StringBuilder s = new StringBuilder("AssetAssertion: ");
        // With no asset, both category and name print as "null".
        s.append(this.asset != null ? this.asset.category : null);
        s.append(" [");
        s.append(this.asset != null ? this.asset.name : null);
        s.append(": ");
        s.append(label);
        s.append("]");

        if (asset != null) {
            s.append(" ");
            s.append(asset.toString());
        }

        return s.toString();
    }
}
