/*
 * Base for scanners that run a ScanAction on a resource, wrapping it in the context's begin and
 * end callbacks and resetting the context afterwards, with subclasses supplying scan.
 */
package com.peltara.appssecurity.scan;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.Scannable;

public abstract class BaseResourceScanner implements Scannable
{

    /**
     * Scans the resource(s) of this scanner.
     * 
     * @param context
     *            context of running this scanner
     * @throws ScanException
     *             if there is an unrecoverable error reading the resource(s)
     */
    @Override
    abstract public void scan(ScanContext context) throws ScanException;

    protected void scanResource(IScannableResource resource, ScanContext context)
            throws ScanException
    {
        BaseResourceScanner scanner = this;

        // A null action from the factory means the resource is skipped entirely: no callbacks fire
        // and the context is not reset.
        ScanAction action = context.getActionFactory().createAction(resource);
        if (action != null)
        {
            try
            {
                // The begin callbacks run inside the try, so even if one throws, the end callbacks
                // and reset still run.
                context.onResourceBegin(resource, context);
                context.onScanBegin(scanner, resource, context);

                // Actions are serialized on the session object, so scanners sharing a session
                // perform one at a time, while the callbacks run outside the lock.
                synchronized (context.getSession())
                {
                    action.perform(resource, context);
                }
            }
            finally
            {
                // End callbacks run in the reverse of the begin order, and reset comes last, after
                // both end callbacks have been given the context.
                context.onScanEnd(scanner, resource, context);
                context.onResourceEnd(resource, context);
                context.reset();
            }
        }
    }

}
