/*
 * Crawls one watched root as a task on the dispatcher and records the directories it finds. Files
 * are recorded too when the root's recursion policy is NOTIFY_ON_FILE. The constructor fixes the
 * policy and builds an anonymous TransactionStore whose callbacks add each reported path together
 * with the shared visited set. run either makes a single callback or walks the tree with a
 * FileWalker, and its finally block calls fsm.finish() on every exit.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.TransactionStore;
import com.peltara.fsm.core.WatchedPath;
import com.peltara.fsm.scan.FileWalker;
import com.peltara.fsm.scan.PathRuleList;
import com.peltara.fsm.scan.PathRuleList.RuleAction;
import com.peltara.policymanager.RecursionPolicy;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class DirectoryCrawler extends FsmTask {
  private static final h.m.l.a.b log = h.m.l.a.c.g(DirectoryCrawler.class);
  /**
   * Seeded with the root, then passed to the FileWalker and to every listener callback, so the
   * walker and the store work on one set.
   */
  private final Set<WatchedPath> visited;
  private final WatchedPath root;

  private PathRuleList scan;

  private RecursionPolicy policy;

  private TransactionStore listener;

  public DirectoryCrawler(EventDispatcher fsm, WatchedPath root) {
    super(fsm);
    this.root = root;
    this.visited = new HashSet<WatchedPath>();
    this.visited.add(root);

    this.scan = new PathRuleList();
    // A null root falls back to FULL_RECURSION; otherwise the root's own mode decides which branch
    // run takes.
    this.policy = (root != null)
            ? root.getRecursionMode()
            : RecursionPolicy.FULL_RECURSION;

    this.listener = new TransactionStore(fsm) {
      @Override
      final public void onDirectory(File file, Set<WatchedPath> watchedPaths) {
        super.addPath(file.getAbsolutePath(), watchedPaths);
      }

      @Override
      final public void onFile(File file, Set<WatchedPath> watchedPaths) {
        // Under any policy other than NOTIFY_ON_FILE, onFile does nothing, so plain files met
        // during a walk go unrecorded.
        if (DirectoryCrawler.this.policy == RecursionPolicy.NOTIFY_ON_FILE) {
          super.addPath(file.getAbsolutePath(), watchedPaths);
        }
      }
    };
  }

  private void crawl(File crawl) {
    try {
      // The crawled path is added to the rule list as a recursive SCAN rule before the walk
      // starts.
      scan.addRule(crawl.getPath(), RuleAction.SCAN, true);
      new FileWalker(listener, visited).walk(crawl);
    } catch (IOException ex) {
      log.warn("Error crawling " + crawl, ex);
    }
  }

  @Override
  public void run() {
    try {
      if (root == null) {
        File crawl = null;
        crawl = crawl.getAbsoluteFile();

        crawl(crawl);
      } else {
        File crawl = new File(root.getPath());
        // A root that is a plain file or a missing path is reported through onFile alone, and the
        // policy then decides whether it is recorded.
        if (!crawl.isDirectory()) {
          /* There is no need to go any deeper */
          listener.onFile(crawl, visited);
          return;
        }

        // NO_RECURSION records only the root directory itself and does not walk its children.
        if (policy == RecursionPolicy.NO_RECURSION) {
            /* No recursion required */
          listener.onDirectory(crawl, visited);
          return;
        }

        crawl = crawl.getAbsoluteFile();
        crawl(crawl);
      }
    } catch (Throwable t) {
      log.error("Unexpected failure from FSM crawling the directory", t);
    } finally {
      // Runs after the early returns above and after any Throwable caught here.
      fsm.finish();
    }
  }
}
