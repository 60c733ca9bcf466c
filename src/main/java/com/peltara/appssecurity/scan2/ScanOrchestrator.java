/*
 * Runs a scan of the installed apps. It first resets ScanController progress to the HASHING phase
 * and builds an AppManifest from the package manager. Depending on configuration, policy,
 * connectivity and registration it runs a cloud pass through SingleResourceScanner and/or a local
 * pass through BatchScanner over that same manifest. End events and closing the manifest happen in
 * a finally block, so they also run when a pass throws.
 */
package com.peltara.appssecurity.scan2;

import android.content.Context;

import com.peltara.androidcommons.events.EventBusProvider;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.ScanPolicy;
import com.peltara.appssecurity.database.DatabaseSanityChecker;
import com.peltara.appssecurity.events.scan.ScanStateChangedEvent;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ManifestFactory;
import com.peltara.appssecurity.scan.PackageScanner;
import com.peltara.appssecurity.security.AutorunChecker;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.appssecurity.scanstate.ScanController.ScanPhase;
import com.peltara.commonsecurity.config.SecurityConfig;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import shared.core.log.facade.Logger;
import shared.core.log.facade.LoggerFactory;
import h.n.a.b;

/**
 * The scanner responsible for scanning the installed apps, which
 * orchestrates the cloud scanner and {@link BatchScanner}.
 * 
 */
public class ScanOrchestrator extends PackageScanner {

	private static final Logger log = LoggerFactory.getLogger(ScanOrchestrator.class);

	private final ConnectivityHelper connectivity;

    private final ManifestFactory cloudScanner;

    protected final BatchScanner scanner;

    protected final SingleResourceScanner singleScanner;

	/**
	 * Public fields, exposed as they are to other code.
	 */
	public final AutorunChecker sessionState;

	private final ScanPolicy scanPolicy;

	private final SecurityConfig cloudStatus;

	public final DatabaseSanityChecker statusStore;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the application context
	 * @param scanPolicy
	 *            the scan policy
	 */
	public ScanOrchestrator(final Context context, final ScanPolicy scanPolicy) {
		// Builds the AutorunChecker from the context and delegates to the chain that creates the
		// default scanners, ManifestFactory and DatabaseSanityChecker.
		this(context, new AutorunChecker(context), scanPolicy);
	}

	private ScanOrchestrator(final Context context,
			final AutorunChecker sessionState, final ScanPolicy scanPolicy) {
		this(
		    context,
		    new BatchScanner(),
		    new SingleResourceScanner(),
		    new ManifestFactory(),
		    sessionState,
		    scanPolicy,
		    AppSecurity.getInstance().getCommonSecurity(),
		    new DatabaseSanityChecker()
		);
	}

	/**
	 * The full constructor receives every collaborator; only the ConnectivityHelper is created
	 * here from the context.
	 */
	private ScanOrchestrator(final Context context,
	    final BatchScanner scanner, final SingleResourceScanner singleScanner,
	    final ManifestFactory cloudScanner, final AutorunChecker sessionState,
	    final ScanPolicy scanPolicy, final SecurityConfig cloudStatus,
	    final DatabaseSanityChecker statusStore)
	{
		super(context);
		this.sessionState = sessionState;
		this.scanner = scanner;
		this.singleScanner = singleScanner;
        this.cloudScanner = cloudScanner;
		this.connectivity = new ConnectivityHelper(context);
		this.scanPolicy = scanPolicy;
		this.cloudStatus = cloudStatus;
		this.statusStore = statusStore;
	}

	@Override
	public void scan(final ScanContext scan) throws ScanException {

		// Progress state is reset and a state event posted before the manifest is built, so
		// listeners see a fresh scan from the start.
		ScanController.getInstance().setScannedCount(0);
		ScanController.getInstance()
				.setScanPhase(ScanPhase.HASHING);
		ScanController.getInstance().setScore(0);
		final b bus = new EventBusProvider().getBus();
		bus.h(new ScanStateChangedEvent());

		// Manifest creation is outside the try, so if it throws no begin or end events fire and
		// nothing is closed.
		final AppManifest resource = cloudScanner
				.createFromInstalledPackages(mPm);
		try {
			scan.onResourceBegin(resource, scan);
			scan.onScanBegin(this, resource, scan);

			// The cloud pass needs all four: config enabled, policy allowing it, a connection and
			// a registered install. A ScanException thrown here skips the local pass.
			if (cloudStatus.isEnabled()
				    && scanPolicy.shouldCloudScan()
				    && connectivity.isConnected()
				    && !AppSecurity.getInstance().getSettingsProvider().isUnregistered())
			{
				// Cloud scan.
				singleScanner.scanSingle(scan, resource);
			}

			// The phase switches to LOCAL_SCANNING only here; DeepScanProgressTracker reports
			// per-app progress only in that phase.
			if (scanPolicy.shouldLocalScan()) {
				// Local scan.
				ScanController.getInstance().setScanPhase(
						ScanPhase.LOCAL_SCANNING);
				scanner.setResourceAndScan(scan, resource);
			}

		} finally {
			// Scan end is raised before resource end, the reverse of the begin order, and then the
			// manifest is closed quietly.
			scan.onScanEnd(this, resource, scan);
			scan.onResourceEnd(resource, scan);
			IoCloser.closeQuietly(resource);
		}

	}
}
