/*
 * Runs each single resource through cloud and then local scanning, each gated separately by the
 * scan policy from the split-testing provider. A manifest is built for the resource first and
 * closed at the end, and the cloud scan also needs a network connection and a registered install.
 * Before local scanning the scan controller's phase is set to LOCAL_SCANNING and the shared
 * LocalScanner is pointed at the same resource.
 */
package com.peltara.appssecurity.scan;

import app.common.logging.api.Logger2;
import app.common.logging.api.LoggerFactory;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.ScanPolicy;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

/**
 * Dispatches scan requests to the cloud and local scanners depending on the app security
 * settings.
 */
public class ScanDispatcher extends SingleResourceScanner 
{
	private static final Logger2 LOG = LoggerFactory.getLogger(ScanDispatcher.class);
	private final ManifestFactory manifestFactory = new ManifestFactory();
    private final LocalScanner localScanner;
    private final com.peltara.appssecurity.scan2.SingleResourceScanner cloudScanner;
    private final ConnectivityHelper throttle;
    private final ScanPolicy scanConfig;

    public ScanDispatcher() {
        localScanner = new LocalScanner();
        cloudScanner = new com.peltara.appssecurity.scan2.SingleResourceScanner();
        throttle = new ConnectivityHelper(AppSecurity.getInstance().getContext());
        scanConfig = AppSecurity.getInstance().getSplitTestingProvider();
    }

	@Override
	public void scan(ScanContext context) throws ScanException {
        // Building the manifest can insert a new app record into ThreatStore even when neither
        // scan runs; for a resource that is neither a FileResource nor a ScannableApplication it
        // is null, and that null reaches the cloud scanner and the closer.
        final AppManifest manifest = manifestFactory.createForResource(resource);

        // The two policies are checked independently, so a resource can be scanned in the cloud,
        // locally, in both or in neither, with the cloud scan first when both run.
        if(scanConfig.shouldCloudScan()) {
            if (throttle.isConnected() && !AppSecurity.getInstance().getSettingsProvider().isUnregistered()) {
                cloudScanner.scanSingle(context, manifest);
            }
        }

        if(scanConfig.shouldLocalScan()) {
            // Indicate that we are switching to local scanning.
            ScanController.getInstance().setScanPhase(ScanController.ScanPhase.LOCAL_SCANNING);
            localScanner.resource = resource;
            localScanner.scan(context);
        }

        // This is not in a finally block, so an exception from either scanner skips the close.
        IoCloser.close(manifest);
	}
}
