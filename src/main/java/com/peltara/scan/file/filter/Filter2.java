/*
 * Defines a stage that wraps an InputStream, plus a builder that chains stages: each factory
 * receives the stream exposed by the previous stage, so reading from the top stage's stream pulls
 * data through every stage in list order.
 */
package com.peltara.scan.file.filter;

import java.io.InputStream;
import java.util.List;
import java.util.Stack;

public interface Filter2 {

    InputStream getStream();

    public static final class Builder {

        public static Stack<Filter2> build(List<FilterFactory> factories, InputStream stream) {
            if (factories.isEmpty()) {
                throw new IllegalArgumentException("Empty StackableFilter.Builder list");
            }
            Stack<Filter2> filterStack = new Stack<>();
            InputStream currentStream = stream;
            for (FilterFactory fb : factories) {
                filterStack.push(fb.create(currentStream));
                // For factories [A, B], B wraps A's stream and ends up on top of the stack.
                currentStream = filterStack.peek().getStream();
            }
            return filterStack;
        }
    }

    interface FilterFactory {
        Filter2 create(InputStream in);
    }
}
