package com.peltara.scan;

import com.peltara.scan.file.FileResourceFactory;

/**
 * Context of a scan. It extends {@link AssessmentSink} and
 * {@link ScanListener} and gives access to the factories used during a scan.
 */
public interface ScanContext extends AssessmentSink, ScanListener {

	/**
	 * Redeclared from AssessmentSink with the same contract. DuplicateDetector reports both its
	 * Assessment and its DuplicatePackageAssertion through this method, against the resource it
	 * was constructed with.
	 */
	@Override
	void report( IScannableResource resource, AssessmentFilter filter );

	/**
	 * Sets the visitor factory of this context.
	 * 
	 * @param factory the visitor factory
	 */
	public void setVisitorFactory( VisitorFactory factory );

	/**
	 * Reset the context to the initial condition.
	 */
	void reset();

	/**
	 * Adds a new assessment sink.
	 * 
	 * @param listener the sink to add
	 */
	public void addReporter( AssessmentSink listener );

	/**
	 * Gets the value of the property under the specified name.
	 * 
	 * @param name the property name
	 */
	public Object getProperty( String name );

	/**
	 * Provide a low-level file store for integration with this scanner.
	 * 
	 * @see FileResourceFactory
	 */
	public FileResourceFactory getFileStore();

	/**
	 * @return the visitor factory for this context
	 */
	public VisitorFactory getVisitorFactory();

	/**
	 * Removes a registered listener.
	 * 
	 * @param listener the sink to remove
	 */
	public void removeReporter( AssessmentSink listener );

	/**
	 * Retrieves an instance of a {@link ScannableFactory}.
	 */
	public ScannableFactory getScannableFactory();

	/**
	 * Retrieves a session object.
	 * 
	 * @return the session as defined by implementations
	 */
	public Object getSession();

	/**
	 * Retrieves a factory for scan actions.
	 * 
	 * @return the action factory to use
	 */
	public ScanActionFactory getActionFactory();

	/**
	 * Lookup the state of the specified resource.
	 *
	 * @param resource the resource to look up
	 * @return the state (which should not be altered by clients)
	 */
	public ResourceState lookupState( IScannableResource resource );

	/**
	 * Retrieves a metadata factory.
	 * 
	 * @return the metadata factory to use
	 */
	public IResourceMetadataFactory getMetadataFactory();
}
