/*
 * Forwards the outcome of a command-based root check to the publisher's dispatcher, one
 * synchronized call at a time.
 */
package com.peltara.rootdetectioncore.selinux;

import com.peltara.rootdetectioncore.engine.RootDetectionPublisher;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;

public class CommandRootNotifier {
    private final Logger2 log = LoggerFactory.getLogger(CommandRootNotifier.class);
    private final RootDetectionPublisher listener;


    CommandRootNotifier() {
        this(new RootDetectionPublisher());
    }

    private CommandRootNotifier(RootDetectionPublisher listener) {
        this.listener = listener;
    }


    public final synchronized void notifyDetection (final boolean shouldSubmit) {
        // A dispatcher is requested from the publisher on every call, and the flag is passed
        // through unchanged.
        listener.createDispatcher().onCommandBasedRootDetection(shouldSubmit);
    }
}
