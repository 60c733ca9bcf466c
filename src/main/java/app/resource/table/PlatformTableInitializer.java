/*
 * Loads the bundled platform resource table from the classpath, once, through LazyInitializer.
 * IOException and XmlPullParserException are logged and yield an empty table, while other
 * exceptions propagate.
 */
package app.resource.table;

import java.io.IOException;

import org.apache.commons.lang3.concurrent.LazyInitializer;
import org.xmlpull.v1.XmlPullParserException;

public class PlatformTableInitializer extends LazyInitializer {

    private static final p.d.b LOG = p.d.c.f(PlatformTableInitializer.class);

    /**
     * Package id that ResourceTable treats as the platform package; a missing package with this id
     * triggers a merge of the platform table.
     */
    public static int platformId = 1;

    private static ResourceTable loadTable() {
        try {
            return ResourceTable.fromStream(ResourceTable.class.getClassLoader()
                    .getResourceAsStream("reflib/platform/android-29/platform-resources.arsc"));
        } catch (Exception e) {
            // parse errors arrive unchecked; only these two fall back to an empty table
            if (!(e instanceof XmlPullParserException || e instanceof IOException)) {
                throw e;
            }
            LOG.error("Error loading platform resource table", e);
            return new ResourceTable();
        }
    }

    @Override
    public Object initialize()  {
        return loadTable();
    }
}
