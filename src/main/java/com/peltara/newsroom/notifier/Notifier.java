package com.peltara.newsroom.notifier;

/**
 * Interface for informing underlying system of issues.
 */
public interface Notifier {

	/**
	 * Informs the underlying system of issues.
	 */
	public void report();
}
