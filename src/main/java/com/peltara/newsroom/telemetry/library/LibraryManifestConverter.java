/*
 * Turns a collection of library records into a loaded-libraries manifest whose libraries are
 * ordered by file path.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.bluffdale.messages.security.Library;
import com.peltara.bluffdale.messages.types.LoadedLibrariesManifest;
import com.peltara.newsroom.telemetry.publish.Transformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class LibraryManifestConverter implements Transformer<Collection<LibraryRecord>, LoadedLibrariesManifest> {

	@Override
	public LoadedLibrariesManifest transform(Collection<LibraryRecord> records) {
		// The TreeSet treats equal paths as duplicates: of two records sharing a path, the first
		// added is kept and the later one is dropped. A record with no file attributes or no path
		// throws NullPointerException in this comparator.
		Set<Library> sortedLibraries = new TreeSet<>(
		  new Comparator<Library>() {
			  @Override
			  public int compare(Library o1, Library o2) {
				  return o1.file_attributes.path.compareTo(o2.file_attributes.path);
			  }
		  }
		);

		for (LibraryRecord record : records) {
			sortedLibraries.add(LibraryRecord.toLibrary(record));
		}

		// The list takes the TreeSet's ascending path order.
		return new LoadedLibrariesManifest.Builder().libraries(new ArrayList<>(sortedLibraries)).build();
	}
}
