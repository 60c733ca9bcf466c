/*
 * Supplies box readers a shared input stream, a length for size-0 boxes, and an error set.
 */
package com.peltara.scan.file.isobmff;

import com.peltara.scan.IScannableResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface IsoMediaResource extends IScannableResource {

    Set<IsoMediaException> getErrors();

    InputStream getInputStream() throws IOException;

    long getLength();

}
