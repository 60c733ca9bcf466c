/*
 * Rewrites and splits trid strings around a "-" separator, reached through the shared companion
 * instance.
 */
package com.pritanor.android.core.trid;

import android.util.Pair;

import kotlin.m0.m_2;

public final class TridUtils {

    public static final class Companion {

        private Companion() {
        }

        public final String appendXrSuffix(String trid) {
            // Keeps the text before the index m_2.d0 reports for "-" and appends "-XR". If that
            // index is negative, substring throws.
            String prefix = trid.substring(0, m_2.d0(trid, "-", 0, false, 6, null));
            return prefix + "-XR";
        }

        // Trids containing "XR" yield (true, text before the "-" separator); others yield (false, trid).
        public final Pair<Boolean, String> splitXrSuffix(String trid) {
            if (m_2.u(trid, "XR", false, 2, null)) {
                int separatorIndex = m_2.d0(trid, "-", 0, false, 6, null);
                // A negative index here also makes substring throw.
                return new Pair<>(Boolean.TRUE, trid.substring(0, separatorIndex));
            } else {
                return new Pair<>(Boolean.FALSE, trid);
            }
        }
    }

    public static final Companion companion = new Companion();
}
