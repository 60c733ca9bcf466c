package com.peltara.appssecurity.metrics;

import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;

/**
 * Its scan does nothing, and its priority is always 0 whatever value the constructor receives.
 */
public final class FileScanTask extends AbstractPrioritized implements
        ResourceScanner2
{

    /**
     * @param priority int, not used
     */
    public FileScanTask(final int priority)
    {
    }

    /**
     * Does nothing.
     *
     * @param resource IScanResource
     * @param context ScanContext
     */
    @Override
    public final void scan(final IScannableResource resource,
            final ScanContext context)
    {
    }

    /**
     * Get the priority of this task.
     */
    @Override
    public final int getPriority()
    {
        return 0;
    }
}
