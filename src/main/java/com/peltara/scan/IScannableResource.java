/*
 * Node of a resource tree with children, a parent, a URI and replaceable metadata. ResourceScanner
 * walks these nodes breadth-first through getChildren.
 */
package com.peltara.scan;

import java.util.Set;

public interface IScannableResource {
    public abstract Set<IScannableResource> getChildren();
    public abstract ResourceMetadata getMetadata();
    public abstract void setMetadata(ResourceMetadata attrs);
    public abstract IScannableResource getParent();
    public abstract String getUri();
}
