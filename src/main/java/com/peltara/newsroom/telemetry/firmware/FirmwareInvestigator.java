/*
 * Keeps a store of firmware file entries in step with the file system. Each refresh hands the
 * current root paths, the caller's map of known entries and a listener to a RefreshTask on a
 * background executor. The task walks every root with a FirmwareCrawler, which removes each
 * visited entry from the map and writes new or changed ones to the listener. Whatever is left in
 * the map afterwards is reported as deleted, then the scheme refresh is signalled and timings are
 * reported. Once close has run, refresh requests are refused.
 */
package com.peltara.newsroom.telemetry.firmware;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.commonplatform.Components;
import com.peltara.fsm.core.WatchedPath;
import com.peltara.fsm.scan.FileVisitor;
import com.peltara.fsm.scan.FileWalker;
import com.peltara.newsroom.ProfileListener;
import com.peltara.newsroom.investigation.Investigator;
import com.peltara.newsroom.investigation.TimingReporter;
import com.peltara.newsroom.investigation.TrackerHolder;
import com.peltara.newsroom.util.PathNormalizer;
import com.peltara.newsroom.util.TaskExecutor2;
import com.peltara.newsroom.util.TaskScheduler2;
import com.peltara.newsroom.telemetry.RootPathProvider;
import com.peltara.os.ErrnoException;
import com.peltara.os.Os;
import com.peltara.os.struct.Stat;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class FirmwareInvestigator implements Investigator<FirmwareFile> {
	private static final h.m.l.a.b LOG = h.m.l.a.c.g(FirmwareInvestigator.class);
	private static final String THREAD_NAME = FirmwareInvestigator.class.getName();
	private final RootPathProvider collector;
	private final TaskScheduler2 executor;
	private static final String SCHEDULED_THREAD_NAME = "Scheduled" + FirmwareInvestigator.class.getName();
	private final TrackerHolder store;
	private final LogRedactor sanitizer;
	private final PathNormalizer pathNormalizer;
	/**
	 * Cleared by close; investigateWithNew and investigateExisting check it before doing any work.
	 */
	private boolean open = true;


    /*
        Constructors & Factories
     */

	public FirmwareInvestigator(TrackerHolder model) {
		// Builds the default collaborators: one single-thread executor and one single-thread
		// scheduled executor, each with a named thread factory, plus the notifier taken from the
		// shared platform services.
		this(
		  new RootPathProvider(),
		  Executors.newSingleThreadExecutor(new NamedThreadFactory(THREAD_NAME)),
		  Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(SCHEDULED_THREAD_NAME)),
		  model,
		  Components.get(PlatformServices.class).getNotifier(),
		  new PathNormalizer()
		);
	}

	private FirmwareInvestigator(RootPathProvider collector, ExecutorService executor, ScheduledExecutorService scheduledExecutor, TrackerHolder model, LogRedactor sanitizer, PathNormalizer pathNormalizer) {
		this.collector = collector;
		// No direct reference to the raw executors is kept, so from here on they are reached only
		// through this wrapper, which close later closes.
		this.executor = new TaskExecutor2(LOG, executor, scheduledExecutor);
		this.store = model;
		this.sanitizer = sanitizer;
		this.pathNormalizer = pathNormalizer;
	}

    /*
        URI
     */

	static String pathOf(URI uri) {
		return uri.getSchemeSpecificPart().substring(2);
	}

	static URI toUri(String path) throws URISyntaxException {
		return new URI("firmware", "", path, null, null);
	}

	private boolean isClosed() {
		return !open;
	}

    /*
        Refresh Lifecycle
     */

	@Override
	public final void investigateWithNew(Map<URI, FirmwareFile> existingFiles, ProfileListener<FirmwareFile> profileListener) {
		if (isClosed()) {
			// When closed, nothing is submitted and the listener gets no calls; each configured
			// root is only logged, redacted.
			for (String path : collector.getPaths()) {
				LOG.warn("The FirmwareInvestigator has already closed, refusing to investigate: {}", sanitizer.redactPath(path));
			}
			return;
		}

		TrackerHolder model = store;
		TimingReporter stats = new TimingReporter("FirmwareInvestigatorRefreshAll", model.tracker);
		// The start time is stamped here, on the caller's thread, before the task is queued.
		stats.startTime = System.currentTimeMillis();
		// The task runs later on the worker thread and mutates existingFiles there, removing
		// matched entries, so the caller should not rely on the map's contents after this call.
		executor.submit(new RefreshTask(
		  collector.getPaths(),
		  stats,
		  existingFiles,
		  profileListener,
		  sanitizer,
		  pathNormalizer,
		  new RefreshToken()
		));
	}

	@Override
	public final void investigateExisting(Map<URI, FirmwareFile> existingFiles, ProfileListener<FirmwareFile> profileListener) {
		if (isClosed()) {
			return;
		}
		// Only full refreshes exist; a targeted refresh logs and returns without touching the map
		// or the listener.
		LOG.warn("FIRMWARE_SCHEME single URI refresh not supported yet");
	}

	@Override
	public void close() {
		// The flag is cleared before the executor is closed, so requests made from here on are
		// refused instead of being submitted.
		open = false;
		FileHelper.closeQuietly(executor);
	}


    /*
        Refresh Tasks
     */

	static final class RefreshToken {}

	static final class RefreshTask implements Runnable {
		private final List<String> paths;
		private final TimingReporter stats;
		private final Map<URI, FirmwareFile> existing;
		private final ProfileListener<FirmwareFile> store;
		private final LogRedactor sanitizer;
		private final PathNormalizer pathNormalizer;
		private final RefreshToken token;

		public RefreshTask(List<String> paths, TimingReporter stats, Map<URI, FirmwareFile> existing, ProfileListener<FirmwareFile> store, LogRedactor sanitizer, PathNormalizer pathNormalizer, RefreshToken token) {
			this.paths = paths;
			this.stats = stats;
			this.existing = existing;
			this.store = store;
			this.sanitizer = sanitizer;
			this.pathNormalizer = pathNormalizer;
			this.token = token;
		}

		@Override
		public final void run() {
			// Recorded before walking because the crawler drains matched entries out of this same
			// map.
			stats.addTiming("Existing", existing.size());

			FirmwareCrawler crawler = new FirmwareCrawler(existing, store, sanitizer, pathNormalizer, token);
			FileWalker walker = new FirmwareSymlinkWalker(crawler);
			// Each root is walked in its own try, so an exception in one root is logged and the
			// remaining roots are still walked.
			for (String path : paths) {
				File root = new File(path);
				try {
					walker.walk(root);
				} catch (IOException e) {
					LOG.error("Unexpected IOException while crawling", e);
				} catch (Throwable t) {
					LOG.error("Unexpected Unknown Exception while crawling", t);
				}
			}

			// Remove existing, but not matched files
			for (URI uri : existing.keySet()) {
				// Leftovers are entries never visited, including those whose file no longer
				// exists; e.g. 10 existing entries with 7 matched leave 3, and each of those gets
				// onDelete.
				store.onDelete(uri);
			}

			// Report Timings
			stats.addTiming("Discovered", crawler.visitCount);
			// Read after the deletes, so this is the number of leftover entries just reported
			// deleted, not the starting size.
			stats.addTiming("Removed", existing.size());
			stats.addTiming("Stored", crawler.storedCount);
			stats.addTiming("Hashed Bytes", crawler.hashedBytes);
			// Signalled only after every write and delete for this pass has been issued.
			store.onRefreshScheme("firmware");
			stats.report();
		}
	}

	/**
	 * Visitor driven by the walker; besides emitting writes, it counts visits, writes and hashed
	 * bytes for the timing report. A new one is made per refresh, so the counters start at zero
	 * each pass.
	 */
	public final static class FirmwareCrawler implements FileVisitor {

		/**
		 * Incremented on every visit, including paths that fail URI conversion or no longer exist.
		 */
		int visitCount;
		/**
		 * Counts only entries that were built and handed to onWrite without an IOException.
		 */
		int storedCount;
		/**
		 * Sum of the stat sizes of regular files whose hashing returned without error.
		 */
		long hashedBytes;
		private final Map<URI, FirmwareFile> existing;
		private final ProfileListener<FirmwareFile> store;
		private final LogRedactor sanitizer;

		public FirmwareCrawler(Map<URI, FirmwareFile> existing, ProfileListener<FirmwareFile> store, LogRedactor sanitizer, PathNormalizer pathNormalizer, RefreshToken token) {
			this.existing = existing;
			this.store = store;
			this.sanitizer = sanitizer;
		}


		/*
			File Builder
		 */

		private FirmwareFile buildEntry(final String path, Stat stat) throws IOException {
			// Without stat data (the permission-denied case in onFile) the entry carries only its
			// path, which is exactly what onFile's null-stat comparison tests for on the next
			// pass.
			if (stat == null) {
				FirmwareFile.Builder b = FirmwareFile.builder();
				b.setPath(path);
				return b.build();
			}

			// Fill Basic Attributes
			FirmwareFile.Builder b = FirmwareFile.builder();
			b.setPath(path);
			b.setSize(stat.getSize());
			b.setMode(stat.getMode());
			b.setUid(stat.getUid());
			b.setGid(stat.getGid());
			b.setAtime(stat.getAtime());
			b.setMtime(stat.getMtime());
			b.setCtime(stat.getCtime());

			// Regular files only (file type bits of the mode)
			if ((stat.getMode() & 0xf000) == 32768) {
				// Fill Content Attributes
				File file = new File(path);
				try { // SHA256
					byte[] sha256 = h.m.g.c.b.d(file);
					b.setSha256Digest(sha256);
					hashedBytes += stat.getSize();
				} catch (IOException e) {
					// A hash failure is not fatal: the entry is still built with its stat
					// attributes, just without a digest.
					LOG.warn("Could not hash: {}", sanitizer.redactPath(path));
				}
			}

			return b.build();
		}


		/*
			Equality
		 */

		private static boolean equalsNullSafe(Object a, Object b) {
			// The identity check also covers two nulls, which count as equal.
			if (a == b) return true;
			if (a == null || b == null) return false;
			return a.equals(b);
		}


		/*
			File Visitor
		 */

		@Override
		public final void onDirectory(File dir, Set<WatchedPath> links) {
			// Directories follow the file path, so they get entries too; their mode is not a
			// regular file type, so they are never hashed.
			onFile(dir, links);
		}

		@Override
		public final void onFile(File file, Set<WatchedPath> links) {
			visitCount++;
			String path = file.getAbsolutePath();
			URI uri;
			try {
				uri = FirmwareInvestigator.toUri(path);
			} catch (URISyntaxException e) {
				LOG.error("Unexpected encoding exception: {}", e);
				return;
			}

			// Stop if the file doesn't exist
			boolean exists = file.exists();
			// Returning before the existing.remove below leaves any stored entry for this path in
			// the map, so RefreshTask reports it deleted.
			if (!exists) {
				return;
			}

			// Match existing file
			FirmwareFile old = existing.remove(uri);

			// Stat the file
			Stat stat = null;
			// The old entry is already out of the map here; if lstat fails with anything but the
			// permission error, the early return leaves that stored entry neither rewritten nor
			// deleted.
			try {
				stat = Os.lstat(path);
			} catch (ErrnoException e) {
				// Permission denied (EACCES) still gets an entry without stat data
				if (e.getErrno() != 13) {
					LOG.warn("{}, {}", e.getMessage(), sanitizer.redactPath(path));
					return;
				}
			}

			// Determine if old & new are different
			boolean different;
			if (old != null) {
				// A stored entry whose path differs from the visited one is treated as changed
				if (!old.getPath().equals(path)) {
					LOG.error("Existing path mismatch: {}, {}", sanitizer.redactPath(old.getPath()), sanitizer.redactPath(path));
					different = true;

				} else {
					// Match stat
					if (stat == null) {
						// With no stat data, the old entry counts as unchanged only when every
						// stat field it holds is null, i.e. it was itself built by the path-only
						// branch of buildEntry.
						Long oldSize = old.getSize();
						different = !(oldSize == null && old.getMode() == null && old.getUid() == null && old.getGid() == null && old.getAtime() == null && old.getMtime() == null && old.getCtime() == null);
					} else {
						Long oldSize = old.getSize();
						// Atime is left out, so a file that was only read is not rewritten; a
						// change in size, mode, uid, gid, mtime or ctime triggers a write. The
						// digest is not compared, so content changed with identical stat values
						// goes unnoticed.
						different = !(
						  equalsNullSafe(oldSize, stat.getSize())
							&& equalsNullSafe(old.getMode(), stat.getMode())
							&& equalsNullSafe(old.getUid(), stat.getUid())
							&& equalsNullSafe(old.getGid(), stat.getGid())
							&& equalsNullSafe(old.getMtime(), stat.getMtime())
							&& equalsNullSafe(old.getCtime(), stat.getCtime())
						);
					}
				}
			} else {
				// A URI not in the map is new to the store and is always written.
				different = true;
			}

			// If maybe different, then store
			if (different) {
				try {
					// The entry is rebuilt from scratch, rehashing regular files, and is not
					// patched from old.
					FirmwareFile entry = buildEntry(path, stat);
					store.onWrite(uri, entry);
					storedCount++;
				} catch (IOException e) {
					LOG.error("Unexpected IOException", e);
				}
			}

		}
	}

}
