package com.sylatix.mchipengine.counter;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;

/** Intended to work in tandem with {@link TransactionTracker}
 * This class is the internal transaction counter
 */
final class TransactionCounter {

    private MChipLogger logger;
    /**
     * The count starts at 0 and changes only through increment and reset.
     */
    private int count;

    TransactionCounter() {
        this.logger = ApduContext.getLogger();
        this.count = 0;
    }

    /** Method to set the counter to a value of 0 */
    final void reset() {
        count = 0;
    }

    /** Method used to increment the internal transaction counter */
    final void increment() {
        // Pre-increment, so the value logged is the new count.
        logger.d("Cumulative transaction counter is now %s", ++count);
    }

    /**
     * Method to return the current value of the transaction counter
     * @return Returns the current value as an integer
     */
    final int getCount() {
        return count;
    }
}
