/*
 * Extends Guava's TreeTraverser with an iterator that yields a tree one level at a time, each
 * level as a FluentIterable of nodes. The iterator starts from a one-element level holding the
 * root. Each call to next returns the current level and queues a lazy view of all children of that
 * level's nodes, obtained through the subclass's children method. Iteration ends after the first
 * level whose nodes have no children.
 */
package app.io;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.TreeTraverser;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Tree traverser that also offers a breadth-first, level by level iteration.
 */
public abstract class BreadthFirstTraverser<T> extends TreeTraverser<T> {

    /**
     * Breadth First Iterator
     *
     * Each element is the FluentIterable of all nodes on one level,
     * starting with the level holding only the root.
     */
    final class BreadthFirstIterator extends UnmodifiableIterator<FluentIterable<T>>
            implements PeekingIterator<FluentIterable<T>> {
        /**
         * Bridges the outer traverser's children method into a Guava Function so that a whole
         * level can be expanded with transformAndConcat.
         */
        private final Function<T, Iterable<T>> childrenFunction = new Function<T, Iterable<T>>() {
            @Override public final Iterable<T> apply(T node) {
                return children(node);
            }
        };

        /**
         * Holds at most one level: next removes the only entry and adds at most one, the following
         * level.
         */
        private Queue<FluentIterable<T>> queue
            = new ArrayDeque<FluentIterable<T>>();

        BreadthFirstIterator(T root) {
            queue.add(FluentIterable.from(ImmutableList.of(root)));
        }

        @Override
        public final boolean hasNext() {
            return !queue.isEmpty();
        }

        @Override
        public final FluentIterable<T> next() {
            FluentIterable<T> nextParent = queue.remove();
            // transformAndConcat builds a lazy view, so iterating a deep level calls children
            // again along every earlier level; isEmpty only looks for a first child.
            FluentIterable<T> children = nextParent.transformAndConcat(childrenFunction);
            if (!children.isEmpty()) {
                queue.add(children);
            }
            return nextParent;
        }

        @Override
        public final FluentIterable<T> peek() {
            // Throws NoSuchElementException once iteration has ended, as remove in next does.
            return queue.element();
        }
    }
}
