package com.peltara.acron.scheduler;

/**
 * The outcome of one task run: whether it succeeded, whether a failed run is retried and
 * whether the task's later runs are cancelled.
 */
public final class ExecutionResult {

    public static final ExecutionResult RESULT_SUCCESS = new ExecutionResult(true, false, false);
    public static final ExecutionResult RESULT_FAILURE = new ExecutionResult(false, true, false);
    public static final ExecutionResult RESULT_FAILURE_REMOVE_AND_NO_RETRY =
            new ExecutionResult(false, false, true);

    private final boolean successful;
    private final boolean retry;
    private final boolean cancelSubsequent;

    private ExecutionResult(boolean successful, boolean retry, boolean cancelSubsequent) {
        this.successful = successful;
        this.retry = retry;
        this.cancelSubsequent = cancelSubsequent;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean shouldRetry() {
        return retry;
    }

    public boolean shouldCancelSubsequent() {
        return cancelSubsequent;
    }

    @Override
    public String toString() {
        return "ExecutionResult{successful=" + successful + ", retry=" + retry
                + ", cancelSubsequent=" + cancelSubsequent + '}';
    }

    public static final class Builder {

        /** A failed run that is retried. */
        public ExecutionResult createFailureResult() {
            return new ExecutionResult(false, true, false);
        }
    }
}
