package com.peltara.sdkdevicesecurity.internal;

import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A helper class to manage the root detection result structures
 */
public final class ScanResultStore {

    /**
     * One list per type enabled at construction. Each list holds every status received for that
     * type since the last reset. The controller reads and appends to this map directly.
     */
    Map<Category2, ArrayList<RootDetectionStatus>> resultsByType = new HashMap<Category2, ArrayList<RootDetectionStatus>>();
    /**
     * Fixed at construction, so later policy changes do not alter the keys reset creates or the
     * types hasResultForEveryType waits for.
     */
    private List<Category2> enabledTypes;
    private final SdkPushMessage scanPolicy;

    public ScanResultStore(SdkPushMessage scanPolicy) {
        this.scanPolicy = scanPolicy;
        enabledTypes = buildEnabledTypes();
        reset();
    }

    /**
     * Clear store map and rebuild for the new scan
     */
    private void reset() {
        resultsByType.clear();
        for (Category2 type : enabledTypes) {
            resultsByType.put(type, new ArrayList<RootDetectionStatus>());
        }
    }

    /**
     * Clear scan results if the map is populated
     */
    public final void clearIfNotEmpty() {
        // reset always puts one list per enabled type, so the map is only empty before the first
        // reset.
        if (resultsByType != null && !resultsByType.isEmpty()) {
            reset();
        }
    }

    /**
     * Checks whether results were received for every enabled type.
     * @return True if results are received for every type
     */
    protected final boolean hasResultForEveryType() {
        // A missing or empty list means no result yet. With newsroom enabled, all seven types need
        // at least one.
        for (Category2 type : enabledTypes) {
            if (resultsByType.get(type) == null || resultsByType.get(type).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a list of enabled root detection types to determine if every type has been reported.
     */
    protected final List<Category2> buildEnabledTypes() {
        // These four types are always enabled. Newsroom adds three more, giving four or seven
        // types.
        List<Category2> typeList = new ArrayList<Category2>(Arrays.asList(
                Category2.UNIX_DOMAIN_SOCKET,
                Category2.SELINUX_DETECTION,
                Category2.PROC_AUDIT_SCAN_DETECTION,
                Category2.SLASH_DEV_SCAN_DETECTION));
        if (!scanPolicy.isNewsroomScanDisabled()) {
            typeList.add(Category2.NEWSROOM_CONFIGURATION);
            typeList.add(Category2.NEWSROOM_FILE);
            typeList.add(Category2.NEWSROOM_LIBRARY);
        }
        return typeList;
    }
}
