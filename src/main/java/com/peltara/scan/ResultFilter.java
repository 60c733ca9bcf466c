/*
 * Filters a ResourceState into a new state and leaves the input unchanged. ClassFilter is the one
 * variant shown here, keeping entries by a class test.
 */
package com.peltara.scan;

import java.util.Iterator;

public abstract class ResultFilter {
    public abstract ResourceState filter(final ResourceState result);


    public static final class ClassFilter extends ResultFilter {
        Class type;

        public ClassFilter(final Class<?> x) {
            type = x;
        }

        @Override
        public final ResourceState filter(final ResourceState result) {
            final ResourceState filtered = new ResourceState();

            Iterator<AssessmentFilter> it = result.iterator();

            while (it.hasNext()) {
                AssessmentFilter f = it.next();

                // The test runs in this direction: it keeps f when f's class is the given type
                // itself or a supertype of it. With Assessment as the type, an Assessment is kept
                // and an instance of an Assessment subclass is not.
                if (f.getClass().isAssignableFrom(type)) {
                    filtered.add(f);
                }
            }

            return filtered;
        }
    }
}
