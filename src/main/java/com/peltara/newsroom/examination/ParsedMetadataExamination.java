package com.peltara.newsroom.examination;

import com.peltara.newsroom.investigation.InvestigationEntry;

public class ParsedMetadataExamination extends ExaminationPhase {
    private final p.d.b log;
    private final ParsedMetadataFactory extractor;

    public ParsedMetadataExamination(ParsedMetadataFactory parsedMetadataFactory) {
        super("ParsedMetadata Examination Phase");
        this.log = p.d.c.f(ParsedMetadataExamination.class);
        this.extractor = parsedMetadataFactory;
    }

    @Override
    public final void conductExamination(InvestigationEntry investigationEntry) {
        // Needs a PackageInfo. The parsed metadata is placed on the shared state builder, where
        // later phases and serialization read it.
        ParsedMetadata2 parsedMetadata =
                this.extractor.toParsedMetadata(investigationEntry.packageInfo);
        ApkProfile.Builder builder = investigationEntry.state.factory;
        builder.setParsedMetadata(parsedMetadata);
    }
}
