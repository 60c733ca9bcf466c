/*
 * Collects a ranked list of terminal findings for a resource and everything below it. It walks the
 * tree breadth-first from the root and asks the ScanContext for each resource's stored state. It
 * keeps entries that pass the Assessment class filter and pairs each one with its resource. Each
 * group the traversal yields is sorted by heuristic priority and then by severity, and the final
 * result keeps only pairs whose heuristic is Prioritized and terminal before converting them
 * through ResourceFilterMap.
 */
package com.peltara.scan;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Ordering;

import threat.model.AssessmentStore;
import app.io.BreadthFirstIterable;
import app.io.BreadthFirstTraverser;
import app.io.FilteredIterable;
import app.core.util.tuple.Pair;

import java.util.Comparator;

public class ResourceScanner {
    /**
     * Built on ResultFilter.ClassFilter, so only entries whose runtime class is Assessment or one
     * of its supertypes survive; entries of an Assessment subclass are dropped.
     */
    private static final ResultFilter classFilter = new ResultFilter.ClassFilter(Assessment.class);	


    public Iterable<AssessmentFilter> scan(final IScannableResource r, final ScanContext sc) {

        final FluentIterable<Pair<IScannableResource, AssessmentFilter>> items
                = TraversalHelper.create(r, sc, classFilter).compute();

        // Ordering is applied inside each group before the terminal filter, so the surviving pairs
        // keep that sorted order.
        return FilteredIterable.filter(TraversalHelper.assertionMatch, items)
                .transform(ResourceFilterMap.wrapFunction())
                .transform(ResourceFilterMap.toFilterFunction());
    }


    static final class TraversalHelper {
        private static final BreadthFirstTraverser<IScannableResource> childrenFunction = new BreadthFirstTraverser<IScannableResource>() {
            @Override
            public Iterable<IScannableResource> children(IScannableResource t) {
                return t.getChildren();
            }
        };

        private final IScannableResource root;
        private final ScanContext context;
        private final ResultFilter classFilter;

        /**
         * Sorts by heuristic priority, highest first. Results with no priority (not an Assessment,
         * or a heuristic that is not Prioritized) sort last. For example, priorities 5, null and 2
         * sort as 5, 2, null.
         */
        protected static final Comparator<AssessmentFilter> priorityOrder = Ordering.natural()
                .reverse()
                .nullsLast()
                .onResultOf(new Function<AssessmentFilter, Integer>() {
                    @Override
                    public Integer apply(final AssessmentFilter result) {
                        if (result instanceof Assessment) {
                            ResourceScanner2 h = ((Assessment) result).getHeuristic();
                            if (h instanceof Prioritized) {
                                return ((Prioritized) h).getPriority();
                            }
                        }

                        return null;
                    }
                }).compound(Ordering.natural()
                        .reverse()
                        .nullsLast()
                        .onResultOf(new Function<AssessmentFilter, Double>() {
                            @Override
                            public Double apply(final AssessmentFilter result) {
                                if (result instanceof Assessment) {
                                    threat.model.Assessment orig = AssessmentStore.getInstance().get(((Assessment) result).getId());
                                    if (orig != null) {
                                        return (double) orig.getSeverity().getLevel();
                                    }
                                }

                                return null;
                            }
                        }));

        private static final Comparator<Pair<IScannableResource, AssessmentFilter>> resultOrder  = new Comparator<Pair<IScannableResource, AssessmentFilter>>() {
            @Override
            public int compare(final Pair<IScannableResource, AssessmentFilter> a,
                               final Pair<IScannableResource, AssessmentFilter> b) {

                // Compares only the findings; the resource half of each pair plays no part in the
                // ordering.
                return priorityOrder.compare(a.value, b.value);
            }
        };

        private static final Predicate<AssessmentFilter> hasAssertion  = new Predicate<AssessmentFilter>() {
            @Override
            public boolean apply(final AssessmentFilter input) {
                ResourceScanner2 h;
                // True only when the heuristic is Prioritized and reports itself terminal. Every
                // other entry is dropped from the result.
                if (input instanceof Assessment && (h = ((Assessment) input).getHeuristic()) instanceof Prioritized) {
                    Prioritized p = (Prioritized) h;
                    return p.isTerminal();
                }

                return false;                }
        };

        private static final Predicate<Pair<IScannableResource, AssessmentFilter>> assertionMatch = new Predicate<Pair<IScannableResource, AssessmentFilter>>() {
            @Override
            public boolean apply(final Pair<IScannableResource, AssessmentFilter> input) {
                return hasAssertion.apply(input.value);
            }
        };


        private final Function<IScannableResource, FluentIterable<Pair<IScannableResource, AssessmentFilter>>> toResults
                = new Function<IScannableResource, FluentIterable<Pair<IScannableResource, AssessmentFilter>>>() {
            @Override
            public FluentIterable<Pair<IScannableResource, AssessmentFilter>> apply(final IScannableResource input) {

                // Reads state through the context. With AbstractScanEngine this goes through
                // getOrCreate, so visiting a resource that has no results adds an empty entry for
                // it.
                return FluentIterable.from(classFilter.filter(context.lookupState(input)))
                    .transform(Pair.keyedBy(input));
            }
        };


        private final Function<FluentIterable<IScannableResource>, Iterable<Pair<IScannableResource, AssessmentFilter>>> expandFunction
                = new Function<FluentIterable<IScannableResource>, Iterable<Pair<IScannableResource, AssessmentFilter>>>() {

            @Override
            public Iterable<Pair<IScannableResource, AssessmentFilter>>
            apply(final FluentIterable<IScannableResource> input) {
                // toSortedList copies and sorts eagerly, but only for the group being expanded.
                return input.transformAndConcat(toResults).toSortedList(resultOrder);
            }
        };


        public static TraversalHelper create(final IScannableResource root, final ScanContext sc, final ResultFilter classFilter) {
            // The argument order differs from the constructor's, which takes the context first.
            return new TraversalHelper(sc, root, classFilter);
        }


        private TraversalHelper(final ScanContext sc, final IScannableResource rootResource, final ResultFilter classFilter) {
            this.root = rootResource;
            this.context = sc;
            this.classFilter = classFilter;
        }


        public FluentIterable<Pair<IScannableResource, AssessmentFilter>> compute() {
            final BreadthFirstIterable children
                    = new BreadthFirstIterable(childrenFunction, Preconditions.checkNotNull(this.root));

            return children.transformAndConcat(this.expandFunction);
        }
    }
}
