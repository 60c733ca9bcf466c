/*
 * Turns scan engine callbacks into three abstract hooks for subclasses and passes per-resource
 * notices to a ScanEventListener. onResourceBegin reports each resource to the callback unless the
 * context's "scan_scope" property marks a full scan. onScanStep turns progress into onNoResults or
 * onAppScanned. onResourceEnd runs a visitor from the context's factory over top-level resources
 * only. onSessionEnd reads the installed package count from the ScanController singleton and
 * passes it to onAppsCounted, while the remaining callbacks do nothing.
 */
package com.peltara.appssecurity.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.common.logging.api.Logger2;
import app.common.logging.api.LoggerFactory;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceVisitor;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanListener;
import com.peltara.scan.Scannable;
import com.peltara.scan.VisitorFactory;

public abstract class AbstractScanListener implements ScanListener
{

    private static final Logger2 LOG = LoggerFactory.getLogger(AbstractScanListener.class);

    protected final Context context;
    protected final PackageManager packageManager;
    /**
     * Receives per-resource notices from onResourceBegin; the constructor stores it as given, so
     * it must be non-null whenever a scan is not a full scan.
     */
    protected final ScanEventListener resultCallback;

    public AbstractScanListener(Context context, PackageManager packageManager,
            ScanEventListener resultCallback)
    {
        this.context = context;
        this.packageManager = packageManager;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSessionBegin(ScanContext context)
    {
    }

    @Override
    public void onResourceBegin(IScannableResource resource, ScanContext context)
    {
        // The cast assumes any value stored under "scan_scope" is a ScanScope2; a missing property
        // counts as a partial scan, so the resource is reported.
        ScanScope2 scanScope = (ScanScope2)context.getProperty("scan_scope");
        if (scanScope == null || !scanScope.isFullScan())
        {
            this.resultCallback.onResourceScanned(resource);
        }
    }

    @Override
    public void onScanStep(final Scannable scanner, final ScanContext scanContext,
            final IScannableResource resource, final int completed, final int total)
    {
        // A completed count of zero is treated as an empty scan: onNoResults runs and no app
        // notice is sent, even when the resource is an app.
        if (completed == 0)
        {
            onNoResults();
            return;
        }

        // Only application resources produce onAppScanned; other resource types advance progress
        // without a hook call. The arguments are passed as total then completed, matching the
        // hook's parameter order.
        if (resource instanceof ScannableApplication)
        {
            onAppScanned(total, completed,
                    ((ScannableApplication)resource).getPackageInfo().applicationInfo);
        }
    }

    abstract protected void onNoResults();

    abstract protected void onAppsCounted(int countOfScannedApps);

    abstract protected void onAppScanned(int total, int completed, ApplicationInfo applicationInfo);

    @Override
    public void onScanBegin(Scannable scannable, IScannableResource resource, ScanContext context)
    {
    }

    @Override
    public void onResourceEnd(IScannableResource resource, ScanContext context)
    {
        // Only browse the top-level nodes (e.g. skip the nodes under an APK)
        if (resource.getParent() == null)
        {
            resource.getUri();
            // The factory and the visitor it creates may each be null, and in either case the
            // resource is not browsed.
            VisitorFactory visitorFactory = context.getVisitorFactory();
            if (visitorFactory != null)
            {
                ResourceVisitor visitor = visitorFactory.createVisitor(resource);
                if (visitor != null)
                {
                    visitor.visit(resource, context);
                }
            }
        }

        if (resource instanceof ScannableApplication)
        {
            ScannableApplication sa = (ScannableApplication)resource;
            final String pkgName = sa.getPackageName();
            final String label = sa.getAppLabel();
        }
    }

    @Override
    public void onScanEnd(Scannable scannable, IScannableResource resource, ScanContext context)
    {
    }

    @Override
    public void onSessionEnd(ScanContext context)
    {
        // The count comes from the scan controller's installed-package tally, not from the number
        // of onAppScanned calls seen in this session.
        int countOfScannedApps = ScanController.getInstance().getInstalledPackageCount();
        onAppsCounted(countOfScannedApps);
    }

}
