/*
 * Wraps a Wire-generated Library message holding a library file's attributes and its observation
 * data. Records are parsed from bytes or assembled with LibraryRecordBuilder, which fills
 * file-level and library-level fields on separate builders and joins them in build. toLibrary
 * copies a record back into a fresh message, and equality and hashing both go through the wrapped
 * message.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.bluffdale.enums.DigestAlgorithm;
import com.peltara.bluffdale.messages.security.Digest;
import com.peltara.bluffdale.messages.security.File;
import com.peltara.bluffdale.messages.security.Library;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Collections;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class LibraryRecord {
	private static final Wire WIRE = new Wire();
	final Library library;


    /*
        Constructors
     */

	protected LibraryRecord(Library library) {
		this.library = library;
	}


    /*
        Factories
     */

	static LibraryRecord fromBytes(byte[] data) throws IOException {
		// Throws IOException when the bytes do not parse as a Library message.
		return new LibraryRecord(WIRE.parseFrom(data, Library.class));
	}

	public static Library toLibrary(LibraryRecord record) {
		Library.Builder libB = new Library.Builder();
		// File attributes are copied even when null; the other fields are set only when present
		// and otherwise stay unset.
		libB.file_attributes(record.getFileAttributes());
		if (record.getInstallName() != null) libB.install_name(record.getInstallName());
		if (record.getVersion() != null) libB.version(record.getVersion());
		if (record.getFirstObserved() != null) libB.first_observed(record.getFirstObserved());
		if (record.getLastObserved() != null) libB.last_observed(record.getLastObserved());
		if (record.getCurrentlyLoaded() != null) libB.currently_loaded(record.getCurrentlyLoaded());
		return libB.build();
	}

    /*
        Getters
     */

	public File getFileAttributes() {
			return library.file_attributes;
		}

	public String getFirstObserved() {
			return library.first_observed;
	}

	public String getInstallName() {
			return library.install_name;
	}

	public String getLastObserved() {
			return library.last_observed;
	}


    /*
        Equality
     */

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class must match, so a subclass instance never equals a LibraryRecord even
		// with the same message.
		if (o == null || LibraryRecord.class != o.getClass()) return false;
		LibraryRecord r = (LibraryRecord) o;
		// Whole-message equality: any differing field, observation times included, makes two
		// records unequal.
		return library.equals(r.library);
	}

	public String getPath() {
		// Throws NullPointerException when the message has no file attributes.
		return library.file_attributes.path;
	}

	public Integer getVersion() {
		return library.version;
	}

	public Boolean getCurrentlyLoaded() {
		return library.currently_loaded;
	}

	@Override
	public int hashCode() {
		// Hashes only the wrapped message, in line with equals; HashCodeBuilder requires both
		// seeds to be odd, and these are.
		return new HashCodeBuilder(361, 631)
				.append(library)
				.toHashCode();
	}  			


	/**
	 * Helper class for building library records
	 */
	public static class LibraryRecordBuilder {
		/**
		 * Library-level fields go here; file_attributes is attached only in build.
		 */
		private final Library.Builder libraryBuilder;
		/**
		 * Collects the file-level fields: path, size, times, uid, gid, mode and digests.
		 */
		private final File.Builder fileBuilder;

		public LibraryRecordBuilder() {
			this.libraryBuilder = new Library.Builder();
			this.fileBuilder = new File.Builder();
		}

		public LibraryRecordBuilder setAtime(long atime) {
			fileBuilder.atime(atime);
			return this;
		}

		public LibraryRecord build() {
			// Each build reads the builders' current state, so values set before one build carry
			// over into the next record.
			return new LibraryRecord(libraryBuilder.file_attributes(fileBuilder.build()).build());
		}

		public LibraryRecordBuilder setCtime(long ctime) {
			fileBuilder.ctime(ctime);
			return this;
		}

		public LibraryRecordBuilder setCurrentlyLoaded(Boolean currentlyLoaded) {
			libraryBuilder.currently_loaded(currentlyLoaded);
			return this;
		}

		public LibraryRecordBuilder setFirstObserved(String firstObserved) {
			libraryBuilder.first_observed(firstObserved);
			return this;
		}

		public LibraryRecordBuilder setGid(int gid) {
			fileBuilder.gid(gid);
			return this;
		}

		public LibraryRecordBuilder setLastObserved(String lastObserved) {
			libraryBuilder.last_observed(lastObserved);
			return this;
		}

		public LibraryRecordBuilder setMode(int mode) {
			fileBuilder.mode(mode);
			return this;
		}

		public LibraryRecordBuilder setMtime(long mtime) {
			fileBuilder.mtime(mtime);
			return this;
		}

		public LibraryRecordBuilder setPath(String path) {
			fileBuilder.path(path);
			return this;
		}
		
		public LibraryRecordBuilder setSha256(byte[] sha256) {
			// A SHA-256 digest is 32 bytes, so any other length is rejected; a null array throws
			// NullPointerException here.
			if (sha256.length != 32) {
				throw new IllegalArgumentException("Unexpected sh256 digest length");
				}
			Digest digest = new Digest.Builder().algo(DigestAlgorithm.DIGEST_ALGORITHM_SHA256).digest(okio.ByteString.of(sha256)).build();
			// Replaces any digest list set earlier with this single entry.
			fileBuilder.digests(Collections.singletonList(digest));
			return this;
		}

		public LibraryRecordBuilder setSize(long size) {
  			fileBuilder.size(size);
			return this;
		}

		public LibraryRecordBuilder setUid(int uid) {
			fileBuilder.uid(uid);
			return this;
		}

	}
}
