/*
 * Per-name run bookkeeping: last execution timestamp and run count, readable, updatable and
 * removable together.
 */
package com.peltara.workmanagercore.internal.store;

public interface ExecutionStore {

    long getLastExecutionTimestamp(String name);

    void setLastExecutionTimestamp(String name, long report);

    void incrementExecutionCount(String lastRunTimeKeyPrefix);

    int getExecutionCount(String name);

    void remove(String lastRunTimeKeyPrefix);

}
