/*
 * Stores a fixed priority, zero when none is given, and reports non-terminal unless a subclass
 * overrides isTerminal.
 */
package com.peltara.scan;

public abstract class AbstractPrioritized implements Prioritized {
	private final int priority;

	public AbstractPrioritized() {
		priority = 0;
	}

	public AbstractPrioritized(int priority) {
		this.priority = priority;
	}

	@Override
	public boolean isTerminal() {
		return false;
	}

	@Override
	public int getPriority() {
		return priority;
	}
}
