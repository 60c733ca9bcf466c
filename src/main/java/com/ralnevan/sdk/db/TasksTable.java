package com.ralnevan.sdk.db;

/**
 * A queue table of pending tasks: columns _id, task and extra.
 */
public interface TasksTable extends Table {
}
