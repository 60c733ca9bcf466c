package com.peltara.newsroom.examination;

import com.peltara.newsroom.investigation.InvestigationEntry;

public class InstallationDetailsExamination extends ExaminationPhase {
    private final p.d.b log;
    private final InstallationDetailsFactory extractor;

    public InstallationDetailsExamination(InstallationDetailsFactory installationDetailsFactory) {
        super("InstallationDetails Examination Phase");
        this.log = p.d.c.f(InstallationDetailsExamination.class);
        this.extractor = installationDetailsFactory;
    }

    @Override
    public final void conductExamination(InvestigationEntry investigationEntry) {
        // Needs a non-null packageInfo. Otherwise the resulting NullPointerException is caught by
        // ExaminationPhase and the entry is ignored.
        InstallationDetails2 installationDetails =
                this.extractor.toInstallationDetails(investigationEntry.packageInfo);
        // Always starts as false here. SideloadExamination is the phase that sets it to true.
        installationDetails.installIntentObserved = false;
        investigationEntry.state.factory.setInstallationDetails(installationDetails);
    }
}
