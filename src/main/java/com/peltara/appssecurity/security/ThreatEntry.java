/*
 * Holds one threat record: uri, ignore flag, assessment ids, signer hash, category and severity.
 * The constructor and getAssessments copy the id array. Equality compares the ignore flag, the
 * comma-joined ids and the signer hash, while the hash code uses the uri and the ids.
 */
package com.peltara.appssecurity.security;

import android.text.TextUtils;

import threat.model.Assessment;
import threat.model.Category;

import java.util.Arrays;

/**
 * Encapsulate a threat. Mutable and not thread safe.
 */
public final class ThreatEntry {

	public final String uri;
	public boolean ignore;
	public final long[] assessments;
	public String signerHash;
	public final Category assessmentType;
	public final Assessment.Severity severity;

	public ThreatEntry(String uri, boolean ignore, long[] assessments,
			String signerHash, Category assessmentType, Assessment.Severity severity) {
		this.uri = uri;
		this.ignore = ignore;
		this.assessments = assessments.clone();
		// A null signer hash becomes "" so equals can call signerHash.equals directly and toString
		// leaves out the HasSignerHash marker.
		this.signerHash = signerHash == null ? "" : signerHash;
		this.assessmentType = assessmentType;
		this.severity = severity;
	}

	/**
	 * Joins ids with commas, e.g. {3, 17} gives "3,17"; an empty array gives "".
	 */
	private String joinAssessments() {
		StringBuilder joined = new StringBuilder();
		for (long item : assessments) {
			if (joined.length() > 0)
				joined.append(',');
			joined.append(item);
		}
		return joined.toString();
	}

	public final long[] getAssessments() {
		return assessments.clone();
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof ThreatEntry
				&& ((ThreatEntry) other).ignore == ignore
				&& ((ThreatEntry) other).joinAssessments()
						.equals(joinAssessments())
				&& ((ThreatEntry) other).signerHash.equals(signerHash);
	}

	@Override
	public final int hashCode() {
		int result = uri.hashCode();
		if (assessments != null) {
			result = 31 * result + Arrays.hashCode(assessments);
		}
		return result;
	}

	@Override
	public final String toString() {
		String a = joinAssessments();
		// Category name directly followed by the severity level; empty when the category is null.
		String t = assessmentType != null ? assessmentType.getName() + severity.getLevel() : "";
		// Shape of the result: uri, then optional |Ignore and |HasSignerHash, then |3,17| and the
		// type text.
		return uri + (ignore ? "|Ignore" : "")
				+ (!TextUtils.isEmpty(signerHash) ? "|HasSignerHash" : "")
				+ "|" + a + "|" + t;
	}

}
