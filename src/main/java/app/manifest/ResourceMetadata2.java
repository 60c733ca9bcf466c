package app.manifest;

import app.scan.bytes.ByteKey;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceMetadata;

import java.util.List;

/**
 * What a finding records about the resource it was found in: its content type (category) and its
 * uri (name), taken from the resource's metadata.
 */
public final class ResourceMetadata2 implements ByteKey {

    /**
     * Package-private and starts null; nothing in this class allocates it.
     */
    List<String> values;

    public String category;
    public String name;

    public ResourceMetadata2(IScannableResource resource) {
        this(resource.getMetadata());
        name = resource.getUri();
    }

    public ResourceMetadata2(ResourceMetadata metadata) {
        if (metadata != null) {
            category = String.valueOf(metadata.getContentMediaType());
            name = metadata.getString("com.peltara.scan.ResourceMetadata.name");
        }
    }

    @Override
    public String toString() {
        return category + " " + name;
    }
}
