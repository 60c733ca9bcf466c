/*
 * Parses a compiled resource table and answers lookups by 32-bit resource id. parse reads the top
 * header, and when its type is 2 it reads a package count, a string pool, and then up to that many
 * packages. Each package is indexed by id and by name, and one whose id is already present is
 * merged into the existing package. Ids split into package (bits 24-31), type (bits 16-23) and
 * entry (bits 0-15). A lookup in the platform package id, while that package is absent, first
 * merges the shared platform table.
 */
package app.resource.table;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.concurrent.ConcurrentException;
import org.xmlpull.v1.XmlPullParserException;

import app.io.ByteUtils;
import app.io.CountingDataInputStream;
import app.io.Maybe;

public class ResourceTable {
    private static final p.d.b LOG = p.d.c.f(ResourceTable.class);

    /**
     * Shared by every table, so the platform table is parsed at most once.
     */
    private static PlatformTableInitializer PLATFORM_TABLE = new PlatformTableInitializer();

    private Map<Integer, ResourcePackage> packagesById = new HashMap<Integer, ResourcePackage>();
    private Map<String, ResourcePackage> packagesByName = new HashMap<String, ResourcePackage>();

    ValueLoader valueLoader = new ConfigLocaleLoader(this);

    public static ResourceTable fromStream(InputStream inStream) {
        ResourceTable table = new ResourceTable();
        table.parse(inStream);
        return table;
    }

    static ResourceRef getEntryValue(ResourceConfig config, int entryIndex) {
        ConfigEntry entry = config.entries.get(entryIndex);
        return entry != null ? entry.value : null;
    }

    /**
     * packagesByName is written only when a new id arrives, so a merge leaves the name mapping
     * unchanged.
     */
    private void addPackage(ResourcePackage resPackage) {
        if (packagesById.containsKey(resPackage.id)) {
            packagesById.get(resPackage.id).merge(resPackage);
        } else {
            packagesById.put(resPackage.id, resPackage);
            packagesByName.put(resPackage.name, resPackage);
        }
    }

    private void parsePackages(CountingDataInputStream in) throws IOException {
        // The loop below stops early on end of input, so this count is only an upper bound on the
        // packages read.
        int packageCount = ByteUtils.swapIntBytes(in.readInt());
        ChunkHeader poolHeader = new ChunkHeader();
        poolHeader.readPackageHeader(in);
        StringPool poolStrings = new StringPool(poolHeader);
        poolStrings.read(in);
        for (int i = 0; i < packageCount; i++) {
            ChunkHeader packageHeader = new ChunkHeader();
            try {
                packageHeader.readHeader(in);
            } catch (Exception e) {
                // readHeader rethrows I/O errors unchecked; end of input ends the package list
                if (e instanceof EOFException) {
                    return;
                }
                throw e;
            }
            ResourcePackage resPackage = new ResourcePackage(this, packageHeader, poolStrings);
            resPackage.read(in);
            addPackage(resPackage);
        }
    }

    public static boolean isValidResId(int id) {
        // Accepts an id whose high half is empty or whose type byte is nonzero: 0x7f000001 fails
        // because its type is 0, while 0x7f010001 and 0x00000005 pass.
        return !((id & 0xFFFF0000) != 0 && ((id & 0x00FF0000) == 0));
    }

    static int getEntryIndex(long resId) {
        return (int) (resId & 0x0000FFFF);
    }

    public final List<ResourceConfig> getPackagesForId(long resId) {
        // For 0x01020003 this gives package 1 and type 2; getEntryIndex supplies the entry.
        int packageId = (int) ((resId >> 24) & 0xFF);
        int typeId = (int) ((resId >> 16) & 0xFF);
        // Once the platform table is merged into this one, later lookups for that package no
        // longer reach the initializer.
        if (!packagesById.containsKey(packageId) && packageId
                == PlatformTableInitializer.platformId) {
            try {
                mergeTable((ResourceTable) PLATFORM_TABLE.get());
            } catch (ConcurrentException e) {
                LOG.error("Error initializing platform resource table", e);
                return Collections.emptyList();
            }
        }
        ResourcePackage resPackage = packagesById.get(packageId);
        if (resPackage != null) {
            Map<Integer, List<ResourceConfig>> configsByType = resPackage.configsByType;
            if (configsByType != null) {
                List<ResourceConfig> configs = configsByType.get(typeId);
                if (configs != null) {
                    return configs;
                }
                return Collections.emptyList();
            }
        }
        return Collections.emptyList();
    }

    public final void mergeTable(ResourceTable other) {
        for (ResourcePackage otherPackage : other.packagesById.values()) {
            addPackage(otherPackage);
        }
    }

    public final void parse(InputStream inStream) {
        try {
            CountingDataInputStream in = new CountingDataInputStream(inStream);
            try {
                ChunkHeader header = new ChunkHeader();
                header.readHeader(in);
                // Any other top-level type leaves the table empty without an error.
                if (header.type == 2) {
                    try {
                        parsePackages(in);
                    } catch (EOFException e) {
                        // a truncated table keeps the packages read so far
                    }
                }
            } catch (ParseException2 e2) {
                XmlPullParserException e3 = new XmlPullParserException("Encountered invalid chunk during parse");
                e3.initCause(e2);
                throw e3;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final Maybe<ConfigEntry> resolveConfigEntry(long resId) {
        // Zero and negative ids return empty, and an int id above 0x7fffffff turns negative when
        // widened, so it misses too.
        if (resId > 0) {
            int entryIndex = (int) (resId & 0x0000FFFF);
            // Configs are tried in list order, so the first config that has an entry at this index
            // wins, whatever its locale.
            for (ResourceConfig config : getPackagesForId(resId)) {
                ConfigEntry entry = config.entries.get(entryIndex);
                if (entry != null) {
                    return Maybe.of(entry);
                }
            }
        }
        return Maybe.empty();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
