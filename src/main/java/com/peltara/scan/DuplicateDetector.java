package com.peltara.scan;

import java.util.HashSet;
import java.util.Set;

import app.manifest.ResourceMetadata2;
import org.apache.commons.lang3.NotImplementedException;

/**
 * Scanner to detect duplicate resources within a scan.
 *
 */
public class DuplicateDetector extends AbstractPrioritized implements
		ResourceScanner2, DuplicateCheck {

	/**
	 * URIs are only ever added here, so the set grows for the detector's lifetime.
	 */
	private Set<String> seenUris = new HashSet<String>();

	private ScanContext context;
	private IScannableResource resource;

	public DuplicateDetector( ScanContext context, IScannableResource resource ) {
		super( 3 );
		this.context = context;
		this.resource = resource;
	}

	@Override
	public void scan( IScannableResource resource, ScanContext context ) {
		throw new NotImplementedException("evaluate is not implemented at this time");
	}

	/**
	 * Records resource's URI in memory
	 * @param metadata the metadata of the resource
	 * @return <code>true</code> if has been already recorded
	 * If the resource is a duplicate, an Assessment with id 1459 and a
	 * DuplicatePackageAssertion are reported for the resource.
	 */
	@Override
	public boolean recordIfDuplicate(String builtUri, ResourceMetadata metadata) {
		// The first sighting of a URI only records it and returns false. Each later sighting
		// reports both findings against the resource given to the constructor.
		if( seenUris.contains( builtUri ) ){
			ResourceMetadata2 asset = new ResourceMetadata2(metadata);
			
			Assessment assessment = new Assessment((long) 1459, this);
			assessment.setResult(asset);
			context.report(resource, assessment);

			AssetAssertion assertion = new DuplicatePackageAssertion();
			assertion.asset = asset;
			context.report(resource, assertion);
			// Re-adding a URI already in the set leaves it unchanged.
			seenUris.add( builtUri );
			return true;
		}else {
			seenUris.add( builtUri );
			return false;
		}
	}
}
