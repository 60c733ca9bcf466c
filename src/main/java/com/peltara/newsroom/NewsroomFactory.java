/*
 * Builds NewsroomService instances wired for four schemes: package, firmware, libraries and
 * configuration. createDefault assembles the SQLite case-file store, the failure notifier taken
 * from the NewsroomComponent, the examination phases for app profiles and one investigator,
 * serializer and profile class per scheme, and leaves the service inactive. registerDefaults then
 * attaches one listener source per profile type, and create runs both before activating the
 * service. Because activation comes last, attaching the listeners records them without queuing any
 * database reads.
 */
package com.peltara.newsroom;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.resource.ResourceSource;
import com.peltara.newsroom.investigation.ApkInvestigator;
import com.peltara.newsroom.investigation.PackageManagerHolder;
import com.peltara.newsroom.investigation.TrackerHolder;
import com.peltara.newsroom.examination.ApkInfoExaminationPhase;
import com.peltara.newsroom.examination.ApkProfile;
import com.peltara.newsroom.examination.ApkProfileSerializer;
import com.peltara.newsroom.examination.AppBundleSplitPhase;
import com.peltara.newsroom.examination.ExaminationGroups;
import com.peltara.newsroom.examination.ExistenceExamination;
import com.peltara.newsroom.examination.FingerprintExamination;
import com.peltara.newsroom.examination.InstallationDetailsExamination;
import com.peltara.newsroom.examination.InstallationDetailsFactory;
import com.peltara.newsroom.examination.ParsedMetadataExamination;
import com.peltara.newsroom.examination.ParsedMetadataFactory;
import com.peltara.newsroom.examination.SideloadExamination;
import com.peltara.newsroom.examination.SplitDigester;
import com.peltara.newsroom.storage.CaseFileStore;
import com.peltara.newsroom.storage.PrefsStore;
import com.peltara.newsroom.storage.SqliteCaseFileStore;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;
import com.peltara.newsroom.telemetry.firmware.FirmwareFileSerializer;
import com.peltara.newsroom.telemetry.firmware.FirmwareInvestigator;
import com.peltara.newsroom.telemetry.firmware.FirmwareSource;
import com.peltara.newsroom.telemetry.library.LibraryCollector;
import com.peltara.newsroom.telemetry.library.LibraryRecord;
import com.peltara.newsroom.telemetry.library.LibraryRegistry;
import com.peltara.newsroom.telemetry.library.LibrarySerializer;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationFetcher;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationSerializer;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationSource2;

public class NewsroomFactory {
	private final Context context;
	
	private static final h.m.l.a.b LOG = h.m.l.a.c.g(NewsroomFactory.class);

	public NewsroomFactory(Context context) {
		this.context = context;
	}

	/**
	 * Creates a {@link NewsroomService} with the default schemes and listeners
	 * and activates it.
	 * 
	 * @param source
	 *            The source that receives the app profiles
	 * @return The active {@link NewsroomService}
	 */
	public NewsroomService create( ResourceSource<ApkProfile> source) {
		// Schemes must already be registered here, because registerListener throws
		// NewsroomException for a scheme with no handler or with a mismatched type.
		NewsroomService newsroom = createDefault();
		registerDefaults(newsroom, source);
		// Before this call registerListener returns early, so the listeners above are stored and
		// no ReadTask has been queued yet.
		newsroom.activate();
		return newsroom;
	}

	public NewsroomService createDefault() {
		CaseFileStore database = new SqliteCaseFileStore(context);
		NewsroomService newsroom = new NewsroomService(database,
				Components.get(NewsroomComponent.class).getStore());
		PrefsStore prefs = new PrefsStore(context);
		EventListener listener = Components.get(AnalyticsService.class)
				.getListener();
		PackageManagerHolder packageManager = new PackageManagerHolder(
				context.getPackageManager());

		// Collect all phase groupings
		ExaminationGroups.Builder builder = new ExaminationGroups.Builder();
		builder.addPhase(new ExistenceExamination());
		builder.addPhase(new FingerprintExamination());
		InstallationDetailsExamination installationDetails = new InstallationDetailsExamination(
				new InstallationDetailsFactory());
		AppBundleSplitPhase splits = new AppBundleSplitPhase(new SplitDigester());
		// The addPhase calls run in this order: existence, fingerprint, installation details,
		// bundle splits, APK info, parsed metadata.
		builder.addPhase(installationDetails);
		builder.addPhase(splits);
		builder.addPhase(
				new ApkInfoExaminationPhase(
						packageManager.packageManager));
		builder.addPhase(
				new ParsedMetadataExamination(
						new ParsedMetadataFactory()));
		SideloadExamination sideload = new SideloadExamination();
		// The sideload examination goes straight into otherPhases instead of through addPhase, so
		// ApkInvestigator receives it in its separate otherPhases argument.
		builder.otherPhases.add(sideload);
		// The groups object is used only to read back the phases and otherPhases collections for
		// the package investigator.
		ExaminationGroups groups = new ExaminationGroups(builder.phases, builder.otherPhases, (byte) 0);

		// Each register call binds a scheme name to its investigator, serializer and profile
		// class; reusing a name on the same service throws NewsroomException.
		newsroom.register("package", new ApkInvestigator(
				packageManager.packageManager, groups.phases, groups.otherPhases),
				new ApkProfileSerializer(), ApkProfile.class);
		// The firmware investigator receives the analytics listener fetched above, wrapped in a
		// TrackerHolder.
		newsroom.register("firmware", new FirmwareInvestigator(
				new TrackerHolder(listener)), new FirmwareFileSerializer(),
				FirmwareFile.class);
		// The library collector gets the PrefsStore built above along with the context.
		newsroom.register("libraries", new LibraryCollector(prefs, context),
				new LibrarySerializer(), LibraryRecord.class);
		newsroom.register("configuration", new ConfigurationFetcher(),
				new ConfigurationSerializer(), ConfigurationProperty2.class);
		return newsroom;
	}

	/**
	 * Registers the default listeneres
	 */
	public void registerDefaults(NewsroomService newsroom,
			ResourceSource<ApkProfile> source) {
		// The caller's source receives package profiles, while the other three schemes use shared
		// INSTANCE sources.
		newsroom.
				registerListener(source, ApkProfile.class);
		newsroom.registerListener(FirmwareSource.INSTANCE, FirmwareFile.class);
		newsroom.
				registerListener(LibraryRegistry.INSTANCE, LibraryRecord.class);
		newsroom.registerListener(ConfigurationSource2.INSTANCE,
				ConfigurationProperty2.class);
	}
}
