/*
 * Runs a list of ResourceScanner2 handlers over one resource in list order; the no-argument
 * constructor uses just an ISO media scanner.
 */
package com.peltara.scan.traversal;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.isobmff.IsoMediaScanner;

import java.util.Arrays;
import java.util.List;

/**
 * This class chains together handling of a particular resource.
 */
public class ResourceHandlerChain implements ScanAction {
    /**
     * Created once and shared by every instance built with the no-argument constructor.
     */
    static private final List<ResourceScanner2> defaultHandlers = Arrays.asList((ResourceScanner2) new IsoMediaScanner());
    private final List<ResourceScanner2> handlers;

    public ResourceHandlerChain() {
        this(defaultHandlers);
    }

    public ResourceHandlerChain(List<ResourceScanner2> handlers) {
        this.handlers = handlers;
    }

    @Override
    public void perform(IScannableResource resource, ScanContext context) {
        // A ScanException from one handler is dropped so the later handlers still run; other
        // exceptions propagate and stop the chain.
        for (ResourceScanner2 handler : handlers) {
            try {
                handler.scan(resource, context);
            } catch (ScanException e) {
                    /*
                     * ignore
                     */
            }
        }
    }
}
