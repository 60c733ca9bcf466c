package com.peltara.scan;

import com.google.common.base.Function;

import app.core.util.tuple.Pair;

/**
 * Function that extracts the wrapped pair from a filter map for function composition.
 */
final class FilterExtractor implements Function {
	@Override
	public final Pair<IScannableResource, AssessmentFilter> apply(
			Object input) {
		// Raw Function, so any input that is not a ResourceFilterMap throws ClassCastException.
		return ((ResourceFilterMap) input).filters;
	}
}
