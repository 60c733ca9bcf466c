package app.manifest;

import java.util.List;

public final class ResourceMetadata2 {

    /**
     * Package-private and starts null; nothing in this class allocates it.
     */
    List<String> values;

}
