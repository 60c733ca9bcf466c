package com.peltara.fsm;

/**
 * Told of the inotify events of a watched root path (the event's full path), for the events its
 * mask asks for.
 */
public interface FileEventListener {
    void onCreate(String path);

    void onDelete(String path);

    void onModify(String path);

    void onAccess(String path);

    void onCloseWrite(String path);

    void onOpen(String path);

    void onCloseNoWrite(String path);

    void onMovedFrom(String path);

    void onMovedTo(String path);
}
