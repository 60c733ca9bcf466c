package com.peltara.newsroom.telemetry;

import com.peltara.newsroom.telemetry.publisher.Publisher;

/** The async task that performs the publishing operation. */
final class PublishTask<P> implements Runnable {
    private final Publisher<P> publication;
    private final TelemetryType type;
    private final P payload;
    private final CompletionLatch latch;

    PublishTask(TelemetryExecutor.Registration<P> registration, P payload, CompletionLatch latch) {
        this.publication = registration.publisher;
        this.type = registration.telemetry;
        this.payload = payload;
        this.latch = latch;
    }

    /**
     * The latch is counted down only after publish returns. If publish throws, countDown is
     * skipped and waiters are held until their timeout.
     */
    @Override
    public final void run() {
        publication.publish(type, payload);
        latch.countDown();
    }
}
