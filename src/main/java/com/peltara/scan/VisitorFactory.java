package com.peltara.scan;

/**
 * Factory to create a visitor for the specified {@link IScannableResource}.
 */
public interface VisitorFactory {

	/**
	 * Create a visitor.
	 * 
	 * @param resource the resource to create a visitor for
	 * @return a visitor
	 */
	public ResourceVisitor createVisitor( IScannableResource resource );
}
