/*
 * Rebuilds the scan rule list from ignored paths, scan roots, fallback paths, custom rules and the
 * current mounts. It then walks each SCAN rule and registers its directories with the inotify
 * monitor. The previous list is kept in scanResult, so a later run of the same instance can skip
 * paths that were already crawled. CrawlListener turns each reported directory into a watch,
 * recording a failure or attaching the descriptor. run ends with fsm.finish() in its finally
 * block.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.INotifyMonitor;
import com.peltara.fsm.core.WatchedPath;
import com.peltara.fsm.scan.DirectoryScanner;
import com.peltara.fsm.scan.FileVisitor;
import com.peltara.fsm.scan.MountEntry;
import com.peltara.fsm.scan.MountReader;
import com.peltara.fsm.scan.PathRuleList;
import com.peltara.fsm.scan.PathRuleList.PathRule;
import com.peltara.fsm.scan.PathRuleList.RuleAction;
import com.peltara.fsm.scan.StringListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PathMonitor extends FsmTask {
  private static final h.m.l.a.b log = h.m.l.a.c.g(PathMonitor.class);
  private final MountReader config;
  /**
   * Null until the first run. Each run uses the old value for comparison and then replaces it, and
   * because equals and hashCode read it, a task's equality changes once it has run.
   */
  private PathRuleList scanResult;
  private final CrawlListener listener;

  public PathMonitor(EventDispatcher fsm, StringListener listener) {
    this(fsm, new MountReader(listener), new CrawlListener(fsm));
  }

  private PathMonitor(EventDispatcher fsm, MountReader config, CrawlListener listener) {
    super(fsm);

    this.config = config;
    this.listener = listener;

    scanResult = null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || PathMonitor.class != o.getClass()) return false;
    if (!super.equals(o)) return false;

    PathMonitor that = (PathMonitor) o;

    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    if (config != null ? !config.equals(that.config) : that.config != null) return false;
    return scanResult != null ? scanResult.equals(that.scanResult) : that.scanResult == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (config != null ? config.hashCode() : 0);
    result = 31 * result + (scanResult != null ? scanResult.hashCode() : 0);
    return result;
  }

  @Override
  public void run() {
    try {
      MountReader config = this.config;
      // Mounts are read first. Rules are then added in a fixed order: ignored paths, scan roots,
      // fallbacks, custom rules and mounts.
      ArrayList<MountEntry> mounts = config.readMounts();
      PathRuleList newScan = new PathRuleList();

      for (String path : MountReader.IGNORED_PATHS) {
        newScan.addRule(path, RuleAction.IGNORE, true);
      }

      /* Configured scan roots take precedence over the default ones */
      if (config.settings.getScanRoots() != null && !config.settings.getScanRoots().isEmpty()) {
        for (File root : config.settings.getScanRoots()) {
          newScan.addRule(root.getPath(), RuleAction.SCAN, true);
        }
      } else {
        // Default scan paths are used only when no scan roots are configured or the configured
        // list is empty.
        for (String path : MountReader.DEFAULT_SCAN_PATHS) {
          newScan.addRule(path, RuleAction.SCAN, true);
        }
      }

      /* Scan the fallback location of every primary path that does not exist */
      if (config.flags.useFallbackPaths()) {
        for (Map.Entry<String, String> entry : MountReader.FALLBACK_PATHS.entrySet()) {
          File primary = new File(entry.getKey());
          String fallback = entry.getValue();
          // The existence check is repeated on every run, so a fallback rule appears only while
          // its primary path is missing.
          if (!primary.exists()) {
            primary.getAbsolutePath();
            newScan.addRule(fallback, RuleAction.SCAN, true);
          }
        }
      }

      MountReader.addCustomRules(newScan);

      /* Mount points are scanned only when their filesystem type is known to be scannable */
      for (MountEntry mount : mounts) {
        String type = mount.type;
        boolean scan;
        if (mount.isValid()) {
          Boolean known = MountReader.FILESYSTEM_TYPES.get(type);
          // For a type such as "fuse.sshfs" that has no entry of its own, the part before the
          // first dot, "fuse", is looked up next.
          if (known == null && type.contains(".")) {
            known = MountReader.FILESYSTEM_TYPES.get(type.substring(0, type.indexOf('.')));
          }
          // A type unknown under both names is reported to the listener and its mount is ignored.
          // A known type maps TRUE to SCAN and FALSE to IGNORE, and invalid mounts are ignored
          // without any lookup.
          if (known == null) {
            config.listener.onUnknownType(type);
            scan = false;
          } else if (Boolean.TRUE.equals(known)) {
            scan = true;
          } else {
            scan = false;
          }
        } else {
          scan = false;
        }
        // Every mount gets a recursive rule, either SCAN or IGNORE, so each mount point appears in
        // the new list.
        newScan.addRule(mount.mountPoint, scan ? RuleAction.SCAN : RuleAction.IGNORE, true);
      }

      PathRuleList oldScan = scanResult;

      // The new list is stored before crawling, so an interrupt or failure below still leaves it
      // as the baseline for the next run.
      scanResult = newScan;

      for (PathRule rule : newScan) {
        // An interrupt stops the loop between rules, and finish still runs in the finally block.
        if (Thread.currentThread().isInterrupted()) {
          return;
        }

        if (rule.action != RuleAction.SCAN) {
          continue;
        }

        // Linear search for the first rule in the previous list with the same path.
        PathRule oldRule = null;
        if (oldScan != null) {
          String path = rule.path;
          for (int i = 0; i < oldScan.rules.size(); ++i) {
            PathRule oldRuleAtIndex = oldScan.rules.get(i);
            if (!oldRuleAtIndex.path.equals(path)) {
              continue;
            }

            oldRule = oldRuleAtIndex;
            break;
          }
        }

        // An old rule with any action other than IGNORE counts as already crawled; an old IGNORE
        // rule, or no old rule at all, lets the path be crawled now.
        if (oldRule != null && oldRule.action != RuleAction.IGNORE) {
          if (!oldRule.recursive && rule.recursive) {
                    /* Previously watched shallowly, now recursive: fall through and crawl it
                     * recursively. */
          } else {
                    /* This path must have previously been crawled either as a subpath of oldRule,
                     * or as a recursive path itself. Crawling a second copy is a waste of time. */
            continue;
          }
        }

        File dir = new File(rule.path);

        boolean recurse = rule.recursive;
        if (!dir.isDirectory()) {
                /* There is no need to go any deeper */
          continue;
        } else {
          if (!recurse) {
            // A non-recursive rule watches only the directory itself and passes an empty set of
            // watched paths.
            listener.onDirectory(dir, Collections.<WatchedPath>emptySet());
            continue;
          }

          File crawl = dir.getAbsoluteFile();

          if (Thread.currentThread().isInterrupted()) {
            return;
          }

          try {
            // The scanner receives the full new rule list and the listener, and each root is
            // scanned separately; an I/O failure on one root is logged and the loop moves on to
            // the next.
            new DirectoryScanner(scanResult, listener)
                    .scan(crawl);
          } catch (IOException ex) {
            log.warn("Error crawling " + crawl, ex);
          }
        }
      }
    } catch (Throwable t) {
      log.error("Unexpected failure of FSM monitoring path list", t);
    } finally {
      fsm.finish();
    }
  }

  /**
   * Visitor shared by the non-recursive branch and the scanner; it watches directories and ignores
   * files.
   */
  public static final class CrawlListener implements FileVisitor {
    private EventDispatcher fsm;

    public CrawlListener(EventDispatcher fsm) {
      this.fsm = fsm;
    }

    @Override
    final public void onDirectory(File file, Set<WatchedPath> watchedPaths) {
      String path = file.getAbsolutePath();

      INotifyMonitor notifyMonitor = this.fsm.monitor;
      INotifyMonitor.WatchResult pathWatchResult = notifyMonitor.watch(path);
      // A failed watch is recorded by path. Any other result attaches the descriptor the monitor
      // holds for that path to the given watched paths.
      if (pathWatchResult == INotifyMonitor.WatchResult.FAILED) {
        this.fsm.recordFailure(path);
      } else {
        this.fsm.attach(notifyMonitor.getDescriptor(path), watchedPaths);
      }
    }

    @Override
    final public void onFile(File item, Set<WatchedPath> paths) {
            /* Do nothing */
    }
  }
}
