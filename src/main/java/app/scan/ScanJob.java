/*
 * Runs a scan of one ResourceBytes target inside a ContainerScanner. scan checks the context and
 * runs the superclass scan, then brackets runScan between the context's onScanBegin and onScanEnd
 * callbacks. runScan hands the work to doScan, which subclasses override, and acceptsEntry admits
 * every entry. The target is the inherited containerFile field, set by the constructor or
 * setTarget and read back by getTarget.
 */
package app.scan;

import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.traversal.ContainerScanner;

import org.apache.tika.mime.MediaType;

import signature.ResourceBytes;
import p.d.b;
import p.d.c;

public class ScanJob extends ContainerScanner {
    protected static final b log2 = c.f(ScanJob.class);

    public ScanJob(ResourceBytes content) {
        super(content);
    }

    @Override
    public boolean acceptsEntry(String path, MediaType mimeType) {
        // accept everything
        return true;
    }

    public int runScan(ResourceBytes res, ScanContext context) {
        new StringBuilder().append("Starting scan of ").append(res.getUri());

        int result = 0;
        doScan(res, context);
        return result;
    }


    public ResourceBytes getTarget()
    {
        // containerFile must hold a ResourceBytes, otherwise this cast throws ClassCastException.
        return (ResourceBytes)containerFile;
    }

    // Hook for subclasses; does nothing by default.
    protected void doScan(ResourceBytes res, ScanContext context) {
    }

    public void setTarget(ResourceBytes target)
    {
        containerFile = target;
    }

    @Override
    public void scan(ScanContext context) throws ScanException
    {
        // The context is rejected before super.scan, so no work or callback starts without one.
        if (context == null)
            throw new IllegalArgumentException("Scan context must be supplied.");

        super.scan(context);

        ResourceBytes res = getTarget();
        context.onScanBegin(this, res, context);

        long startTime = System.currentTimeMillis();
        try
        {
            // The finally block makes onScanEnd follow onScanBegin even when runScan throws, and
            // the exception still propagates to the caller.
            runScan(res, context);
        } finally
        {
            context.onScanEnd(this, res, context);

            // The elapsed time is computed only when debug logging is on.
            if (log2.isDebugEnabled())
            {
                final long elapsedTime = System.currentTimeMillis() - startTime;
                new StringBuilder().append("Scan complete on ").append(res.getUri())
                        .append(" in ").append(elapsedTime).append("ms");
            }
        }
    }


}
