/*
 * Visitor factory that returns the same ResourceVisitor, the one given at construction, for every
 * resource and ignores the resource argument.
 */
package com.peltara.scan;

public class FixedResolver implements VisitorFactory {
	private ResourceVisitor resolver;
	
	
	public FixedResolver(final ResourceVisitor r) {
		this.resolver = r;
	}
	
	
	@Override
	public ResourceVisitor createVisitor(final IScannableResource r) {
		return resolver;
	}
}
