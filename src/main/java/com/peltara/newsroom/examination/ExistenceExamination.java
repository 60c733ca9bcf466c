package com.peltara.newsroom.examination;

import com.peltara.newsroom.investigation.InvestigationEntry;

public class ExistenceExamination extends ExaminationPhase {
    private static final p.d.b log = p.d.c.f(ExistenceExamination.class);

    public ExistenceExamination() {
        super("Existence Examination Phase");
    }

    @Override
    public final void conductExamination(InvestigationEntry investigationEntry) {
        // Removes the entry only when it has a stored profile but no PackageInfo. Entries without
        // a profile, or whose package still has PackageInfo, are left unmarked.
        if ((investigationEntry.profile != null) && (investigationEntry.packageInfo == null)) {
            investigationEntry.markRemove();
        } else {
            new StringBuilder(
                            "[Newsroom] ExistenceExaminationPhase.conductOnMaterial() "
                                    + "did not call scheduleToRemove ")
                    .append(investigationEntry.packageInfo);
        }
    }
}
