package com.peltara.scan;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;

import app.core.util.tuple.Pair;

/**
 * Wraps a pair of a resource and its filter.
 *
 */
public class ResourceFilterMap {
    final Pair<IScannableResource, AssessmentFilter> filters;

    private ResourceFilterMap(Pair<IScannableResource, AssessmentFilter> fs) {
        // A null pair fails here, so filters is never null in equals, hashCode or toString.
        Preconditions.checkNotNull(fs);
        this.filters = fs;
    }

    /**
     * @return a function wrapping a pair into a filter map
     */
    public static Function<Pair<IScannableResource, AssessmentFilter>, ResourceFilterMap> wrapFunction() {
        return new Function<Pair<IScannableResource, AssessmentFilter>, ResourceFilterMap>() {
            @Override
            public final ResourceFilterMap apply(Pair<IScannableResource, AssessmentFilter> input) {
                return ResourceFilterMap.of(input);
            }
        };
    }

    /**
     * Creates a filter map.
     * 
     * @param fs a resource and filter pair
     * @return a filter map
     */
    public static ResourceFilterMap of(Pair<IScannableResource, AssessmentFilter> fs) {
        return new ResourceFilterMap(fs);
    }

    /**
     * Create a function that extracts the filter from a filter map.
     * 
     * @return a filter function
     */
    public static Function<ResourceFilterMap, AssessmentFilter> toFilterFunction() {
        // compose applies FilterExtractor first to unwrap the pair, then Pair.secondFunction to
        // take the filter out.
        return Functions.compose(Pair.secondFunction(), new FilterExtractor());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ResourceFilterMap) {
            ResourceFilterMap other = (ResourceFilterMap) obj;
            // Wrappers are equal exactly when their pairs are equal, consistent with hashCode
            // below.
            return filters.equals(other.filters);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return filters.hashCode();
    }

    @Override
    public String toString() {
        return filters.toString();
    }
}
