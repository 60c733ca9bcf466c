/*
 * Turns a collection of firmware files into a manifest holding exactly one filesystem rooted at
 * "/", whose file list is the converted protos sorted by path. Each input goes through
 * FirmwareFile.toProto, is collected into a path-ordered set, and that set is then copied to a
 * list for the filesystem builder.
 */
package com.peltara.newsroom.telemetry.firmware;

import com.peltara.bluffdale.messages.security.File;
import com.peltara.bluffdale.messages.security.Filesystem;
import com.peltara.bluffdale.messages.types.FilesystemsManifest;
import com.peltara.newsroom.telemetry.publish.Transformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Converts firmware files into the protobuf filesystem manifest.
 */
public class FilesystemManifestConverter implements Transformer<Collection<FirmwareFile>, FilesystemsManifest>
{
    @Override
    public FilesystemsManifest transform(Collection<FirmwareFile> value)
    {
        Filesystem.Builder builder = new Filesystem.Builder();
        builder.root("/");

        // Sort the files on the path, to make results deterministic

        Set<File> files = new TreeSet(new Comparator()
        {
            @Override
            public final int compare(Object o1, Object o2)
            {
                File left = (File)o1;
                File right = (File)o2;
                return left.path.compareTo(right.path);
            }
        });

        for (FirmwareFile file : value)
        {
            files.add(FirmwareFile.toProto(file));
        }

        // Copying into an ArrayList keeps the set's ascending path order, e.g. "/etc/b" before
        // "/usr/a".
        builder.files(new ArrayList(files));

        FilesystemsManifest filesystemsManifest = new FilesystemsManifest.Builder().filesystems(Collections.singletonList(builder.build())).build();
        return filesystemsManifest;
    }
}
