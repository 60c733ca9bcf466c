/*
 * Scans a container archive in three steps: it runs whole-archive checks, optionally probes every
 * ZIP entry so format irregularities get reported, then iterates entries up to a depth limit and
 * hands each accepted one to the context's action factory as a stream resource. Control runs from
 * scan to scanContainer to scanResource for each entry. Subclasses narrow the work by overriding
 * acceptsEntry, getEntryHandlers and getMaxDepth. scan and scanContainer pair each begin event
 * they send with an end event in a finally block, so listeners see the end even when a step
 * throws.
 */
package com.peltara.scan.traversal;

import com.peltara.scan.InputStreamResource;
import com.peltara.scan.DuplicateCheck;
import com.peltara.scan.DuplicateDetector;
import com.peltara.scan.IResourceMetadataFactory;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ResourceTypes;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.Scannable;
import com.peltara.scan.file.ContainerEntry;
import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.file.ContainerIterator;
import com.peltara.scan.file.filter.Filter2.FilterFactory;
import com.peltara.scan.file.filter.PassThroughFilter.PassThroughFilterFactory;
import com.peltara.scan.file.zip.ZipArchive;
import com.peltara.scan.file.zip.ZipFormatException;
import com.peltara.scan.file.zip.ZipScanner;
import signature.JarSignatureVerifier;
import signature.IssuerCnVerifier;
import app.io.StreamUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.tika.mime.MediaType;

public class ContainerScanner implements Scannable {
    static private final p.d.b log = p.d.c.f(ContainerScanner.class);

    /**
     * One pass-through factory list shared by all instances and handed to the ContainerIterator;
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove factories.
     */
    static private final List<FilterFactory> entryHandlers = Arrays.asList((FilterFactory) new PassThroughFilterFactory());

    protected ContainerFile containerFile;

    public ContainerScanner(ContainerFile containerFile) {
        this.containerFile = containerFile;
    }

    private void scanContainer(ContainerFile containerFile, final ScanContext context) {
        // Duplicate detection is set up only for update archives; for other containers the list
        // stays empty and the depth-0 loop below does nothing.
        final List<DuplicateCheck> duplicateChecks = new ArrayList<DuplicateCheck>();
        if (ResourceTypes.isUpdateArchive(containerFile)) {
            duplicateChecks.add(new DuplicateDetector(context, containerFile));
        }

        IResourceMetadataFactory metadataFactory = context.getMetadataFactory();

        // The iterator returns null when exhausted, which ends the loop, and collects the format
        // anomalies that are read after it.
        ContainerIterator it = new ContainerIterator(containerFile, getEntryHandlers(), metadataFactory, getMaxDepth());

        while (true) {
            ContainerEntry entry = it.next();
            if (entry == null) {
                break;
            } else {
                ResourceMetadata mdata = entry.getMetadata();

                String entryUri = entry.getUri();
                MediaType etype = mdata.getContentMediaType();
                String entryName = mdata.getString("com.peltara.scan.ResourceMetadata.name");

                // Only top-level entries are checked for duplicates; entries inside nested
                // containers skip the checks but are still scanned below.
                if (entry.depth == 0) {
                    for (DuplicateCheck check : duplicateChecks) {
                        check.recordIfDuplicate(entryName, mdata);
                    }
                }

                if (acceptsEntry(entryName, etype)) {
                    IScannableResource parent;
                    InputStreamResource streamResource;

                    // An entry whose stream cannot be opened is logged and skipped, and the
                    // remaining entries are still scanned.
                    try {
                        parent = it.getCurrentContainer();
                        streamResource = entry.getContentStream();
                    } catch (IOException e) {
                        log.warn("Skipping " + entryUri + ": " + e.getMessage());
                        continue;
                    }

                    streamResource.setMetadata(mdata);
                    // When the iterator is not inside a nested container, the entry is attached
                    // directly to the archive.
                    streamResource.setParent(parent != null ? parent : containerFile);

                    // Any failure scanning one entry, runtime errors included, is only logged and
                    // onScanEnd still runs, so one bad entry does not abort the archive.
                    try {
                        context.onScanBegin(this, streamResource, context);

                        scanResource(streamResource, context);
                    } catch (Throwable e) {
                        log.warn("While scanning " + entryUri + " [" + e.getClass().getName() + ":" + e.getMessage() + "]");
                    } finally {
                        context.onScanEnd(this, streamResource, context);
                    }
                }
            }
        }

        if (shouldReportAnomalies(context)) {
            for (ZipFormatException e : it.getAnomalies()) {
                e.report(getContainerFile(), context, new ZipScanner());
            }
        }

    }

    /**
     * Reporting is on when the property is absent or exactly Boolean.FALSE; any other value, such
     * as Boolean.TRUE or the string "false", suppresses it.
     */
    private static boolean shouldReportAnomalies(ScanContext context) {
        return context.getProperty("SUPPRESS_ZIP_IRREGULARITIES") == null || context.getProperty("SUPPRESS_ZIP_IRREGULARITIES").equals(Boolean.FALSE);
    }

    /**
     * Announces the resource, then runs the factory's action while holding the session object's
     * monitor, so actions synchronizing on the same session run one at a time; a null action means
     * nothing is done.
     */
    protected void scanResource(IScannableResource resource, ScanContext context) throws ScanException {
        context.onScanBegin(this, resource, context);

        ScanAction handler = context.getActionFactory().createAction(resource);
        if (handler != null) {
            synchronized (context.getSession()) {
                handler.perform(resource, context);
            }
        }

        return;
    }

    public ContainerFile getContainerFile() {
        return containerFile;
    }

    protected List<FilterFactory> getEntryHandlers() {
        return entryHandlers;
    }

    /**
     * Depth limit passed to the ContainerIterator; subclasses override it to go deeper or
     * shallower into nested containers.
     */
    protected int getMaxDepth() {
        return 4;
    }

    /**
     * Whole-archive checks run by scan before entries are walked; for anything but an update
     * archive the list is empty.
     */
    public List<ResourceScanner2> createChecks(ScanContext context, ContainerFile containerFile) {
        List<ResourceScanner2> checks = new ArrayList<>();
        if (ResourceTypes.isUpdateArchive(containerFile)) {
            checks.add(new ZipScanner());
            checks.add(new JarSignatureVerifier());
            checks.add(new IssuerCnVerifier());
        }
        return checks;
    }

    public void setContainerFile(ContainerFile resource) {
        this.containerFile = resource;
    }

    /**
     * Returning false skips both opening and scanning that entry.
     */
    protected boolean acceptsEntry(String entryName, MediaType type) {
        return true; // by default, accept all
    }

    /**
     * Checks from createChecks run first, with their ScanExceptions ignored; with reporting
     * enabled, each entry's stream is opened only to surface and report ZipFormatExceptions. A
     * format error while listing entries is reported and rethrown as ScanException, which skips
     * scanContainer, while the finally block still sends onScanEnd and closes the archive.
     */
    @Override
    public void scan(ScanContext context) throws ScanException {
        ContainerFile containerFile = getContainerFile();

        context.onScanBegin(this, containerFile, context);

        List<ResourceScanner2> checks = createChecks(context, containerFile);
        for (ResourceScanner2 check : checks) {
            try {
                check.scan(containerFile, context);
            } catch (ScanException e) {
                // ignore
            }
        }

        ZipArchive archive = null;
        try {
            archive = new ZipArchive(containerFile.getFile());

            if (shouldReportAnomalies(context)) {
                try {
                    ZipArchive.Entry e = null;
                    while ((e = archive.nextEntry()) != null) {
                        try {
                            e.openStream();
                        } catch (ZipFormatException zfe) {
                            zfe.report(getContainerFile(), context, new ZipScanner());
                        } catch (IOException ex) {
                            log.warn("While scanning " + containerFile + " " + ex);
                        }
                    }
                } catch (ZipFormatException zfe) {
                    zfe.report(getContainerFile(), context, new ZipScanner());
                    throw new ScanException(zfe);
                } catch (IOException e) {
                    throw new ScanException(e);
                }
            }

            // Errors the archive recorded itself are reported whatever the suppression property
            // says.
            for (ZipFormatException zfe : archive.getErrors()) {
                zfe.report(containerFile, context, new ZipScanner());
            }

            scanContainer(containerFile, context);
        } catch (IOException e) {
            throw new ScanException(e);
        } finally {
            context.onScanEnd(this, containerFile, context);
            StreamUtils.closeQuietly(archive);
        }
    }

}
