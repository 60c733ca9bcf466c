package com.peltara.newsroom.examination;

import com.peltara.newsroom.investigation.InvestigationEntry;

import java.util.List;

public abstract class ExaminationPhase extends FilteredPhase {
    private static final h.m.l.a.b log = h.m.l.a.c.g(ExaminationPhase.class);

    public ExaminationPhase(String name) {
        super(name);
    }

    @Override
    public final void onFilteredMaterials(List<InvestigationEntry> investigationEntries) {
        for (InvestigationEntry investigationEntry : investigationEntries) {
            try {
                conductExamination(investigationEntry);
            } catch (RuntimeException re) {
                log.error(
                        "Could not examine APK '" + investigationEntry.uri + "': " + re,
                        re);
                investigationEntry.markIgnored();
            }
        }
    }

    /**
     * Subclasses report their outcome by marking the entry (remove, reexamine, ignored) or by
     * filling in its state builder.
     */
    public abstract void conductExamination(InvestigationEntry investigationEntry);
}
