package com.peltara.scan;

/**
 * State listener for the active scan engine.
 */
public interface ScanListener {
	/**
	 * Notified that the {@link ScanContext} has started the evaluation of the given
	 * resource.
	 */
	public void onResourceBegin(IScannableResource resource, ScanContext context);

	/**
	 * Counterpart of onResourceBegin for the same resource and context.
	 */
	public void onResourceEnd(IScannableResource resource, ScanContext context);
	
	/**
	 * Begin a scan with the given scannable
	 */
	public void onScanBegin(Scannable scanable, IScannableResource resource, ScanContext context);
	/**
	 * Unlike its neighbours, this callback takes the context before the resource.
	 */
	public void onScanStep(Scannable scanable, ScanContext context, IScannableResource resource, int current, int total);
	public void onScanEnd(Scannable scanable, IScannableResource resource, ScanContext context);
	
	public void onSessionBegin( ScanContext context );
	public void onSessionEnd( ScanContext context );
}
