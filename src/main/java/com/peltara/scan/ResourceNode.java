/*
 * Base node of the resource tree, holding a URI, replaceable metadata that starts empty, a parent
 * link and a hash set of children.
 */
package com.peltara.scan;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;

/**
 * Local helper class to implement common methods for all scannable resources.
 */
public class ResourceNode implements IScannableResource, Closeable {
	private ResourceMetadata metadata;
	private Set<IScannableResource> children;
	private IScannableResource parent;
	private String uri;

	public ResourceNode(String uri) {
		children = new HashSet<IScannableResource>();
		this.uri = uri;
		this.metadata = new ResourceMetadata();
	}

	@Override
	public void setMetadata(ResourceMetadata meta) {
		metadata = meta;
	}

	public void setParent(IScannableResource parent) {
		this.parent = parent;
		// Adds this node to the parent's own child set, so the parent must be non-null with a
		// mutable set; any earlier parent's set is left unchanged.
		parent.getChildren().add(this);
	}

	@Override
	public void close() {
	}

	@Override
	public Set<IScannableResource> getChildren() {
		return children;
	}

	@Override
	public ResourceMetadata getMetadata() {
		return metadata;
	}

	@Override
	public IScannableResource getParent() {
		return parent;
	}

	@Override
	public String getUri() {
		return uri;
	}

	@Override
	public String toString() {
		final String name = uri;
		return name == null ? "(no URI)" : name;
	}
}
