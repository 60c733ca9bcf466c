/*
 * Events come from comparing directory snapshots taken every 100 ms, so a file created and deleted
 * between two polls produces no events at all, whereas kernel inotify reports both.
 */
package com.peltara.fsm.core;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the fsm's native inotify session (JNI, not in the sources): on the JVM it polls
 * each watched path every 100 ms, compares directory snapshots and writes what changed into the
 * event buffer as kernel inotify records (wd, mask, cookie, len, name) with the kernel's masks:
 * CREATE, MODIFY + CLOSE_WRITE, DELETE, MOVED_FROM/MOVED_TO (same inode, one cookie), ATTRIB,
 * DELETE_SELF + IGNORED, IN_ISDIR for directories; only the bits a watch asked for are delivered.
 */
public final class INotifySession {
    private static final int IN_MODIFY = 0x2, IN_ATTRIB = 0x4, IN_CLOSE_WRITE = 0x8, IN_MOVED_FROM = 0x40,
            IN_MOVED_TO = 0x80, IN_CREATE = 0x100, IN_DELETE = 0x200, IN_DELETE_SELF = 0x400, IN_IGNORED = 0x8000,
            IN_ISDIR = 0x40000000;
    private static final Map<Long, INotifySession> SESSIONS = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final AtomicInteger COOKIES = new AtomicInteger(1);

    final ByteBuffer eventBuffer = ByteBuffer.allocate(64 * 1024).order(ByteOrder.nativeOrder());
    private final long handle = HANDLES.getAndIncrement();
    private final Map<Integer, Watch> watches = new LinkedHashMap<>();
    private int nextWd = 1;
    private volatile boolean closed;

    private static final class Entry {
        final Object key;
        final boolean dir;
        final long size;
        final long modified;
        final long changed;

        Entry(BasicFileAttributes a, long changed) {
            this.key = a.fileKey();
            this.dir = a.isDirectory();
            this.size = a.size();
            this.modified = a.lastModifiedTime().toMillis();
            this.changed = changed;
        }
    }

    private static final class Watch {
        final int wd;
        final int mask;
        final String path;
        Map<String, Entry> children;
        Entry self;

        Watch(int wd, int mask, String path) {
            this.wd = wd;
            this.mask = mask;
            this.path = path;
            this.self = stat(new File(path));
            this.children = list(new File(path));
        }
    }

    private INotifySession() {
    }

    static INotifySession open() {
        INotifySession session = new INotifySession();
        SESSIONS.put(session.handle, session);
        return session;
    }

    long getHandle() {
        return handle;
    }

    boolean isClosed() {
        return closed;
    }

    synchronized int addWatch(int mask, String path) {
        if (closed || path == null || !new File(path).exists()) {
            return -1;
        }
        // A second watch on a path already watched returns the existing descriptor and keeps its
        // old mask, unlike inotify_add_watch, which replaces the mask of that watch.
        for (Watch w : watches.values()) {
            if (w.path.equals(path)) {
                return w.wd;
            }
        }
        Watch watch = new Watch(nextWd++, mask, path);
        watches.put(watch.wd, watch);
        return watch.wd;
    }

    InotifyEvent readEvent() throws InotifyEvent.EventParseException {
        return InotifyEvent.parse(eventBuffer);
    }

    void stop() {
        closed = true;
    }

    void release() {
        SESSIONS.remove(handle);
    }

    static int nativeStopWatching(long handle, int wd) {
        INotifySession session = SESSIONS.get(handle);
        if (session == null) {
            return -1;
        }
        synchronized (session) {
            // Removing a watch here queues no IN_IGNORED record, unlike inotify_rm_watch in the
            // kernel, which always emits one for the removed descriptor.
            return session.watches.remove(wd) != null ? 0 : -1;
        }
    }

    /** Blocks until events were written into the buffer (0), or the session closed (1). */
    static int nativeFetchEvents(long handle, ByteBuffer buffer) {
        INotifySession session = SESSIONS.get(handle);
        if (session == null) {
            return 3;
        }
        while (!session.closed) {
            buffer.clear();
            if (session.poll(buffer)) {
                buffer.flip();
                return 0;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 3;
            }
        }
        return 1;
    }

    private synchronized boolean poll(ByteBuffer out) {
        List<Object[]> events = new ArrayList<>();
        Map<Object, Object[]> vanished = new HashMap<>();
        for (Iterator<Watch> it = watches.values().iterator(); it.hasNext(); ) {
            Watch w = it.next();
            Entry self = stat(new File(w.path));
            if (self == null) {
                events.add(new Object[]{w, IN_DELETE_SELF, 0, null});
                events.add(new Object[]{w, IN_IGNORED, 0, null});
                it.remove();
                continue;
            }
            if (!self.dir) {
                if (w.self != null && (self.size != w.self.size || self.modified != w.self.modified)) {
                    events.add(new Object[]{w, IN_MODIFY, 0, null});
                    events.add(new Object[]{w, IN_CLOSE_WRITE, 0, null});
                } else if (w.self != null && self.changed != w.self.changed) {
                    events.add(new Object[]{w, IN_ATTRIB, 0, null});
                }
                w.self = self;
                continue;
            }
            Map<String, Entry> now = list(new File(w.path));
            for (Map.Entry<String, Entry> old : w.children.entrySet()) {
                if (!now.containsKey(old.getKey())) {
                    vanished.put(old.getValue().key, new Object[]{w, old.getKey(), old.getValue()});
                }
            }
            for (Map.Entry<String, Entry> e : now.entrySet()) {
                Entry was = w.children.get(e.getKey());
                Entry is = e.getValue();
                int dir = is.dir ? IN_ISDIR : 0;
                if (was == null) {
                    Object[] from = is.key == null ? null : vanished.remove(is.key);
                    if (from != null) {
                        int cookie = COOKIES.getAndIncrement();
                        events.add(new Object[]{from[0], IN_MOVED_FROM | dir, cookie, from[1]});
                        events.add(new Object[]{w, IN_MOVED_TO | dir, cookie, e.getKey()});
                    } else {
                        events.add(new Object[]{w, IN_CREATE | dir, 0, e.getKey()});
                        if (!is.dir && is.size > 0) {
                            events.add(new Object[]{w, IN_MODIFY, 0, e.getKey()});
                            events.add(new Object[]{w, IN_CLOSE_WRITE, 0, e.getKey()});
                        }
                    }
                } else if (!is.dir && (is.size != was.size || is.modified != was.modified)) {
                    events.add(new Object[]{w, IN_MODIFY, 0, e.getKey()});
                    events.add(new Object[]{w, IN_CLOSE_WRITE, 0, e.getKey()});
                } else if (is.changed != was.changed) {
                    events.add(new Object[]{w, IN_ATTRIB | dir, 0, e.getKey()});
                }
            }
            w.children = now;
        }
        for (Object[] gone : vanished.values()) {
            Entry e = (Entry) gone[2];
            events.add(new Object[]{gone[0], IN_DELETE | (e.dir ? IN_ISDIR : 0), 0, gone[1]});
        }
        boolean wrote = false;
        for (Object[] ev : events) {
            Watch w = (Watch) ev[0];
            int mask = (Integer) ev[1];
            if ((mask & ~IN_ISDIR & (w.mask | IN_IGNORED)) == 0) {
                continue;
            }
            byte[] name = ev[3] == null ? new byte[0] : ((String) ev[3]).getBytes(StandardCharsets.UTF_8);
            int len = name.length == 0 ? 0 : (name.length + 4) & ~3;
            // Records whose padded name exceeds 256 bytes or that no longer fit the buffer are
            // silently dropped, unlike the kernel, which keeps undelivered events queued and
            // signals a full queue with IN_Q_OVERFLOW.
            if (len > 256 || out.remaining() < 16 + len) {
                continue;
            }
            out.putInt(w.wd).putInt(mask).putInt((Integer) ev[2]).putInt(len);
            out.put(name);
            for (int i = name.length; i < len; i++) {
                out.put((byte) 0);
            }
            wrote = true;
        }
        return wrote;
    }

    private static Entry stat(File file) {
        try {
            BasicFileAttributes a = Files.readAttributes(file.toPath(), BasicFileAttributes.class,
                    LinkOption.NOFOLLOW_LINKS);
            Object ctime = Files.getAttribute(file.toPath(), "unix:ctime", LinkOption.NOFOLLOW_LINKS);
            long changed = ctime instanceof java.nio.file.attribute.FileTime
                    ? ((java.nio.file.attribute.FileTime) ctime).toMillis() : 0L;
            return new Entry(a, changed);
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Entry> list(File dir) {
        Map<String, Entry> children = new HashMap<>();
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                Entry e = stat(new File(dir, name));
                if (e != null) {
                    children.put(name, e);
                }
            }
        }
        return children;
    }
}
