/*
 * Maps each scannable resource type to the scanner that handles it, and builds all those scanners
 * once in the constructor. The scanner passed in handles application, file-hash and resource-bytes
 * inputs itself. File and input-stream resources go to a stream scanner built on that scanner's
 * context. App manifests go to a composite scanner that forwards them to the AppIntel service.
 * Isobmff resources go to a handler chain and ID3 types to a dispatcher. SMS resources are
 * registered only when the scanner supplies a blob index.
 */
package com.peltara.appssecurity.security;

import com.peltara.appssecurity.metrics.ScanDispatcher;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.security.appintel.AppIntelClient;
import com.peltara.appssecurity.security.appintel.AppIntelListener;
import com.peltara.scan.CompositeScanner;
import com.peltara.scan.ConfigurableScanner;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.file.id3.Id3File;
import com.peltara.scan.file.id3.Id3v2Tag;
import com.peltara.scan.traversal.ResourceHandlerChain;
import com.peltara.scan.traversal.StreamResourceScanner;

import app.scan.index.BlobIndex;
import signature.ResourceBytes;
import app.scan.sms.SmsResource;

/**
 * Provide configuration for scanner input types.
 */
class ScannerRegistry extends com.peltara.scan.ScannerRegistry {

    private static final shared.platform.logging.api.PlatformLogger LOG = shared.platform.logging.api.PlatformLoggerFactory.getLogger(ScannerRegistry.class);

    ScannerRegistry(ConfigurableScanner scanner) {

        // Configured with the given scanner's context and reporting to its classifier, so file and
        // stream results reach the same classifier as the scanner's own results.
        StreamResourceScanner streamScanner = new StreamResourceScanner();
        streamScanner.configure(scanner.getContext());
        streamScanner.setListener(scanner.getClassifier());

        CompositeScanner cloudScanner = new CompositeScanner();
        // Manifests reaching this composite scanner are passed to AppIntelListener, which posts
        // them through AppIntelClient.
        cloudScanner.addListener(new AppIntelListener(new AppIntelClient()));
        
        ResourceHandlerChain compoundScanner = new ResourceHandlerChain();

        ScanDispatcher dispatcher = new ScanDispatcher();

        com.peltara.scan.StreamResourceScanner blobScanner = null;
        BlobIndex blobIndex = scanner.getOutputContext();
        // Without a blob index, blobScanner stays null and SmsResource is left unregistered below;
        // construction still completes.
        if (blobIndex == null) {
            LOG.warn("Not loading - no SMS patterns in policy");
        } else {
            blobScanner = new com.peltara.scan.StreamResourceScanner(blobIndex);
        }

        register(ScannableApplication.class, scanner);
        register(FileHashResource.class, scanner);
        register(ResourceBytes.class, scanner);
        register(AppManifest.class, cloudScanner);
        register(FileResource.class, streamScanner);
        register(InputStreamResource.class, streamScanner);
        register(com.peltara.scan.file.isobmff.FileResource.class, compoundScanner);
        register(com.peltara.scan.file.isobmff.StreamResource.class, compoundScanner);
        register(Id3File.class, dispatcher);
        register(Id3v2Tag.class, dispatcher);
        if (blobScanner != null) {
            register(SmsResource.class, blobScanner);
        }
    }
}
