package com.peltara.fsm.core;

/**
 * A root path of the file system monitor, as its crawl reports them back
 * (FileSystemMonitorListener.onRootPathsCrawled). Its callers read nothing from it yet.
 */
public class Path {
}
