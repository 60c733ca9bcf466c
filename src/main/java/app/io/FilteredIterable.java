package app.io;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

/**
 * An iterable over another that defers the entries matching a predicate:
 * they are kept in the iterator and returned only once the source has
 * no more entries.
 * 
 * This iterator is not thread safe and generally should not be
 * updated during iteration.
 */
public final class FilteredIterable<Element> extends FluentIterable<Element> {

    private final Predicate<Element> predicate;
    private final Iterable<Element> source;

    /**
     * A null predicate throws NullPointerException here. A null source only fails in iterator().
     */
    private FilteredIterable(Predicate<Element> predicate,
							Iterable<Element> source) {
    	Preconditions.checkNotNull(predicate);
        this.predicate = predicate;
        this.source = source;
    }

    /**
     * Returns non-matching entries in source order, then matching entries in source order.
     */
    static final class FilteredIterator<Element> extends UnmodifiableIterator<Element>
    		implements PeekingIterator<Element> {
        private final Predicate<Element>             predicate;
        private final PeekingIterator<Element>       delegate;
        /**
         * Holds every matching entry until the source is drained.
         */
        private       Queue<Element>                 pending;

        FilteredIterator(Predicate<Element> predicate, Iterator<Element> delegate) {
            this.predicate = predicate;
            this.delegate = Iterators.peekingIterator(delegate);
            this.pending = new ArrayDeque<Element>();
        }

        public final boolean hasNext() {
            return this.delegate.hasNext() || !pending.isEmpty();
        }

        /**
         * A null that does not match is skipped. A matching null throws NullPointerException,
         * since ArrayDeque rejects null. When both sources are empty, remove() throws
         * NoSuchElementException.
         */
        public final Element next() {
            Element e = null;
            while (e == null) {
                if (delegate.hasNext()) {
                    e = delegate.next();
                    if (predicate.apply(e)) {
                        pending.add(e);
                        e = null;
                    }
                } else {
                    e = pending.remove();
                }
            }
            return e;
        }

        @Override
        public final Element peek() {
            if (delegate.hasNext()) {
                return delegate.peek();
            } else {
                // Throws NoSuchElementException when both are empty.
                return pending.element();
            }
        }
    }

    /**
     * Creates an iterable over the delegate that returns the entries
     * matching the predicate last.
     */
    public static <Element> FilteredIterable<Element> filter(Predicate<Element> predicate,
    													Iterable<Element> delegate) {
        return new FilteredIterable<Element>(predicate, delegate);
    }

    /**
     * Create a new Iterator for the filtered iterable.
     */
    @Override
    public final Iterator<Element> iterator() {
        // Each iterator has its own pending queue, so iterations are independent.
        return new FilteredIterator<Element>(predicate, source.iterator());
    }
}
