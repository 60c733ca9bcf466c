package com.peltara.newsroom.examination;

import com.peltara.newsroom.investigation.InvestigationEntry;

public class SideloadExamination extends ExaminationPhase {
    private static final h.m.l.a.b log = h.m.l.a.c.g(SideloadExamination.class);

    public SideloadExamination() {
        super("Sideload Examination Phase");
    }

    @Override
    public final void conductExamination(InvestigationEntry investigationEntry) {
        if (investigationEntry != null) {
            ApkProfile.Builder builder = investigationEntry.state.factory;
            if (builder != null) {
                ApkProfile apkProfile = builder.build();
                new StringBuilder("[Newsroom] SideloadExaminationPhase.conductOnMaterial() ")
                        .append("apkProfile.getAppName()=")
                        .append(apkProfile.getAppName());
                InstallationDetails2 installationDetails = apkProfile.getInstallationDetails();
                if (installationDetails != null) {
                    // Changes the object returned by getInstallationDetails. The write-back below
                    // keeps the change on the builder either way.
                    installationDetails.installIntentObserved = true;
                    new StringBuilder(
                                    "[Newsroom] SideloadExaminationPhase.conductOnMaterial() "
                                            + "set install intent observed true "
                                            + "for app name=")
                            .append(apkProfile.getAppName());
                }
                // Also runs when the details are null, which stores null again.
                builder.setInstallationDetails(installationDetails);
            }
        }
    }
}
