/*
 * Identifies a threat by package name plus its ordered list of assessments, for use as an equality
 * or hash key; toString adds the stored entry for the first assessment's id.
 */
package com.peltara.appssecurity.security;

import android.text.TextUtils;

import com.peltara.scan.Assessment;

import java.util.Arrays;
import java.util.Vector;

import threat.model.AssessmentStore;

/**
 * Identifies a threat by its package name and its scan results.
 */
public class ThreatKey {
    private String packageName;
    private Vector<Assessment> scanResults;

    @Override
    public boolean equals(final Object o) {
        if (o instanceof ThreatKey) {
            ThreatKey rhs = (ThreatKey) o;

            // Package names compare null-safely, while the assessment vectors compare element by
            // element in order.
            return TextUtils.equals(packageName, rhs.packageName) && scanResults.equals(rhs.scanResults);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + scanResults.hashCode();
    }

    @Override
    public String toString() {
        final AssessmentStore assessmentStore = AssessmentStore.getInstance();

        // An empty result list looks up id 0.
        final long riskId = scanResults.isEmpty() ? 0L : scanResults.get(0).getId();
        return packageName + ", " + assessmentStore.get(riskId) + ", " + Arrays.toString(scanResults.toArray(new Assessment[scanResults.size()]));
    }
}
