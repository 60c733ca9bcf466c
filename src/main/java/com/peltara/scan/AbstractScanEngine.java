/*
 * Base scan context that passes each lifecycle callback (session, resource, scan step, scan begin
 * and end) to every registered ScanListener in the order they were added. It records each reported
 * assessment in a per-resource result store and then forwards it to every registered
 * AssessmentSink. The file store, factories, session object and properties are plain fields filled
 * by setters with no checks, so each getter returns null until its setter has run. The listener
 * and sink lists are copy-on-write, so an add or remove during a callback loop takes effect from
 * the next callback.
 */
package com.peltara.scan;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.peltara.scan.file.FileResourceFactory;

public abstract class AbstractScanEngine implements ScanContext {
    protected final p.d.b logger = p.d.c.g(getClass().getName());
    /**
     * Each callback loop iterates a snapshot of this list, so a listener that registers or removes
     * itself while being called does not change the loop in progress.
     */
    private final CopyOnWriteArrayList<ScanListener> scanListeners;
    private final CopyOnWriteArrayList<AssessmentSink> assertionListeners;
    /**
     * Holds one state per resource. report appends to it and lookupState reads from it, and both
     * reach it through getOrCreate, so they share the same state for a given resource.
     */
    private final ResultMap resultStore;
    /**
     * Free-form settings. getProperty returns null for a key that was never set.
     */
    private final HashMap<String, Object> properties;
    private FileResourceFactory fileRoot;
    private ScannableFactory options;
    private Object userData;
    private ScanActionFactory scannerLookup;
    private IResourceMetadataFactory metadataFactory;
    private VisitorFactory resolver;

    public AbstractScanEngine() {
        scanListeners = new CopyOnWriteArrayList<>();
        assertionListeners = new CopyOnWriteArrayList<>();
        resultStore = new ResultMap();
        properties = new HashMap<>();
    }

    @Override
    public void removeReporter(final AssessmentSink r) {
        assertionListeners.remove(r);
    }


    @Override
    public FileResourceFactory getFileStore() {
        return fileRoot;
    }


    @Override
    public void onSessionBegin(final ScanContext sc) {
        // Listeners run in registration order. An exception thrown by one propagates out of the
        // loop, so the listeners after it are not called for that event.
        for (final ScanListener s : scanListeners) {
            s.onSessionBegin(sc);
        }
    }


    @Override
    public void onResourceBegin(final IScannableResource r, final ScanContext sc) {
        for (final ScanListener s : scanListeners) {
            s.onResourceBegin(r, sc);
        }
    }


    @Override
    public void onScanStep(final Scannable s, final ScanContext sc, final IScannableResource r, final int numSteps, final int currentStep) {
        for (final ScanListener l : scanListeners) {
            l.onScanStep(s, sc, r, numSteps, currentStep);
        }
    }


    @Override
    public ScannableFactory getScannableFactory() {
        return options;
    }


    @Override
    public Object getSession() {
        return userData;
    }


    @Override
    public ScanActionFactory getActionFactory() {
        return scannerLookup;
    }


    @Override
    public IResourceMetadataFactory getMetadataFactory() {
        return metadataFactory;
    }


    @Override
    public VisitorFactory getVisitorFactory() {
        return resolver;
    }


    @Override
    public void onScanBegin(final Scannable s, final IScannableResource r, final ScanContext sc) {
        for (final ScanListener l : scanListeners) {
            l.onScanBegin(s, r, sc);
        }
    }


    @Override
    public void onScanEnd(final Scannable s, final IScannableResource r, final ScanContext sc) {
        for (final ScanListener l : scanListeners) {
            l.onScanEnd(s, r, sc);
        }
    }


    @Override
    public ResourceState lookupState(final IScannableResource r) {
        // Goes through getOrCreate, so looking up a resource that was never reported on also adds
        // an entry to the store.
        return resultStore.getOrCreate(r);
    }


    @Override
    public void onResourceEnd(final IScannableResource r, final ScanContext sc) {
        for (final ScanListener l : scanListeners) {
            l.onResourceEnd(r, sc);
        }
    }


    @Override
    public void onSessionEnd(final ScanContext sc) {
        for (final ScanListener s : scanListeners) {
            s.onSessionEnd(sc);
        }
    }


    @Override
    public void report(final IScannableResource r, final AssessmentFilter c) {
        // The assessment is stored before the sinks are called, so a sink that calls lookupState
        // for r inside its report already sees c.
        resultStore.getOrCreate(r).add(c);

        for (final AssessmentSink l : assertionListeners) {
            l.report(r, c);
        }
    }


    public void addScanListener(final ScanListener l) {
        scanListeners.add(l);
    }


    @Override
    public void reset() {
        // Clears only the stored results. Listeners, sinks, properties and factories stay as they
        // were.
        resultStore.clear();
    }


    public void setFileRoot(final FileResourceFactory root) {
        fileRoot = root;
    }


    public void setMetadataFactory(final IResourceMetadataFactory fact) {
        metadataFactory = fact;
    }


    public void setOptions(final ScannableFactory opt) {
        options = opt;
    }


    public void setProperty(final String k, final Object v) {
        properties.put(k, v);
    }


    public void setScannerLookup(final ScanActionFactory lookup) {
        scannerLookup = lookup;
    }


    public void setUserData(final Object session) {
        userData = session;
    }


    @Override
    public void setVisitorFactory(final VisitorFactory v) {
        resolver = v;
    }


    @Override
    public void addReporter(final AssessmentSink r) {
        assertionListeners.add(r);
    }


    @Override
    public Object getProperty(final String k) {
        return properties.get(k);
    }
}
