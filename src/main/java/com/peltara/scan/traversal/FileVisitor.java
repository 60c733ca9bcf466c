/*
 * Callback that FileTreeWalker invokes for each regular file it reaches.
 */
package com.peltara.scan.traversal;

import java.io.File;
import java.io.IOException;

public interface FileVisitor {
    public void visit(File file) throws IOException;
}
