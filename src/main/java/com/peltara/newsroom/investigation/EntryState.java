package com.peltara.newsroom.investigation;

import com.peltara.newsroom.examination.ApkProfile;

/**
 * A wrapper for the "state" of an {@link InvestigationEntry}
 * <br/>
 * The state holds an ApkProfile builder and an Action, when an Action is
 * chosen the main loop can decide whether the ApkProfile needs to be
 * stored/deleted or reprocessed
 *
 */
public final class EntryState {
    public enum Action {
        /** profile is stored */
        PENDING,
        /** profile is ignored */
        IGNORE,
        /** profile is deleted */
        REMOVE,
        /**
         * profile may be scheduled to go through the phases a second time
         */
        REEXAMINE
    }

    /**
     * A builder for this particular {@link EntryState}, this builder is used during the entry processing by
     * {@link InvestigationEntry#getProfile()}
     */
    public final ApkProfile.Builder factory;

    /** The next action to go through */
    public Action state;

    /**
     * Each state gets its own fresh builder. Replacing the state, as a re-examination does,
     * discards everything collected before.
     */
    public EntryState(final Action state) {
        factory = ApkProfile.newBuilder();
        this.state = state;
    }
}
