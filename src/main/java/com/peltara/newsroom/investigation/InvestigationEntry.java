package com.peltara.newsroom.investigation;

import android.content.pm.PackageInfo;

import com.peltara.newsroom.examination.ApkProfile;

import java.net.URI;

/**
 * An entry that one individual phase in the investigation process can process.
 *
 */
public final class InvestigationEntry {
    /**
     * The previously known profile, or null for a package seen for the first time.
     */
    public final ApkProfile profile;
    /**
     * Null when a known package is no longer installed.
     */
    public final PackageInfo packageInfo;
    public final URI uri;
    /**
     * Shared with whoever holds this state, so the mark methods below are visible to the storing
     * loop; the last mark wins.
     */
    public final EntryState state;

    public InvestigationEntry(final URI uri, final ApkProfile profile, final PackageInfo packageInfo, final EntryState state) {
        this.uri = uri;
        this.profile = profile;
        this.packageInfo = packageInfo;
        this.state = state;
    }

    /**
     * See {@link EntryState#factory}.
     *
     * @return new profile
     */
    public final ApkProfile getProfile() {
        // Builds from the state's builder each call, not from the profile field, so the result
        // reflects what phases put into the builder.
        return state.factory.build();
    }

    /**
     * Marks the entry to be ignored.
     */
    public final void markIgnored() {
        state.state = EntryState.Action.IGNORE;
    }

    /**
     * Marks the entry to be examined again.
     */
    public final void markReexamine() {
        state.state = EntryState.Action.REEXAMINE;
    }

    /**
     * Marks the entry's profile to be removed.
     */
    public final void markRemove() {
        state.state = EntryState.Action.REMOVE;
    }
}
