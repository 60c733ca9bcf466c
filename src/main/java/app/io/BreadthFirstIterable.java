package app.io;

import com.google.common.collect.FluentIterable;

import java.util.Iterator;

/**
 * Adapts a {@link BreadthFirstTraverser} instance to provide
 * a breadth-first {@link Iterable} over the levels below a root.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BreadthFirstIterable extends FluentIterable {
    final Object root;
    final BreadthFirstTraverser traverser;

    public BreadthFirstIterable(BreadthFirstTraverser t, Object r) {
        traverser = t; root = r;
    }

    @Override
	public final Iterator<Object> iterator() {
        // Every iterator starts again at root, with this traverser's children().
        return traverser.new BreadthFirstIterator(root);
    }
}
