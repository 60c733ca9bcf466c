/*
 * Answers all three scheduler requests with the one scheduler given to the constructor, so code
 * that switches threads runs everything on that single scheduler under test.
 */
package com.ralnotec.rx;

import io.reactivex.Scheduler;

public class RxSchedulersTest extends RxSchedulersAbstractBase {

    private Scheduler testScheduler;

    /**
     * Private so that no instance can be made without a scheduler.
     */
    private RxSchedulersTest() {
    }

    public RxSchedulersTest(Scheduler testScheduler) {
        this.testScheduler = testScheduler;
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        return testScheduler;
    }

    @Override
    public Scheduler getComputationScheduler() {
        return testScheduler;
    }

    @Override
    public Scheduler getIOScheduler() {
        return testScheduler;
    }

}
