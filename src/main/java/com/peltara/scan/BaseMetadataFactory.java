/*
 * Builds a ResourceMetadata from a file's name, size and media type and sets the root-relative
 * path to "/". The stream argument is not read.
 */
package com.peltara.scan;

import java.io.InputStream;

import org.apache.tika.mime.MediaType;

public abstract class BaseMetadataFactory implements IResourceMetadataFactory {
	@Override
	public ResourceMetadata createMetadata(final InputStream in, final String fileName, final int fileSize, final MediaType mediaType) {
		ResourceMetadata x = new ResourceMetadata();
		
        x.put("com.peltara.scan.ResourceMetadata.name", fileName);
        x.put("com.peltara.scan.ResourceMetadata.rootRelativePath", "/");
        // Stored as a Long, which ResourceMetadata.getLong and getDouble both accept.
        x.put("com.peltara.scan.ResourceMetadata.size", (long) fileSize);
        x.setContentMediaType(mediaType);
        
        return x;
	}
}
