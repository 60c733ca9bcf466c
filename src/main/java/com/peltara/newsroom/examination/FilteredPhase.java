/*
 * Subclasses receive work only through onFilteredMaterials, which examine calls exactly once per
 * batch. It gets a new list in input order, even when no entry qualifies.
 */
package com.peltara.newsroom.examination;

import com.peltara.newsroom.investigation.EntryState;
import com.peltara.newsroom.investigation.InvestigationEntry;

import java.util.LinkedList;
import java.util.List;

/**
 * A phase that passes on only the materials that are pending or due for re-examination.
 */
public abstract class FilteredPhase {
    private static final p.d.b logger = p.d.c.f(FilteredPhase.class);

    /**
     * The text argument is discarded.
     */
    protected FilteredPhase(String text) {
    }

    public final void examine(List<InvestigationEntry> entries) {
        LinkedList<InvestigationEntry> filtered = new LinkedList<>();
        for (InvestigationEntry entry : entries) {
            EntryState.Action pendingAction = entry.state.state;
            // Every other action drops the entry; a null entries list throws NullPointerException
            // in the loop.
            if (EntryState.Action.PENDING != pendingAction && EntryState.Action.REEXAMINE != pendingAction)
                continue;
            filtered.add(entry);
        }
        onFilteredMaterials(filtered);
    }

    public abstract void onFilteredMaterials(List<InvestigationEntry> paramList);
}
