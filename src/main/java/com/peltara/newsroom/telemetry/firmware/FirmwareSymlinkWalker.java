package com.peltara.newsroom.telemetry.firmware;

import com.peltara.fsm.scan.FileVisitor;
import com.peltara.fsm.scan.FileWalker;

import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Walks a file tree, reporting encountered symlinks to the visitor before following them
 * to their canonical path.
 */
public class FirmwareSymlinkWalker extends FileWalker
{
    static final class WalkerOptions
    {
    }

    public FirmwareSymlinkWalker(FileVisitor visitor)
    {
        this(visitor, new WalkerOptions());
    }

    private FirmwareSymlinkWalker(FileVisitor visitor, WalkerOptions options)
    {
        super(visitor);
    }

    /*
     * We always descend down directories in this walker.
     */
    @Override
    protected boolean shouldDescend(java.io.File path)
    {
        return true;
    }

    @Override
    protected void visit(java.io.File path) throws IOException
    {
        // A symlink is reported under its own path, then its canonical target is walked in its
        // place.
        if (FileUtils.isSymlink(path))
        {
            //Report it
            if (path.isDirectory())
            {
                // isDirectory follows the link, so a link to a directory is reported as a
                // directory and a dangling link as a file.
                visitor.onDirectory(path, this.scanFilters);
            }
            else
            {
                visitor.onFile(path, this.scanFilters);
            }

            path = path.getCanonicalFile();
        }

        // A target already in visitedPaths is reported through its link but not walked a second
        // time.
        if (!this.visited.isVisited(path))
        {
            super.visit(path);
        }
    }
}
