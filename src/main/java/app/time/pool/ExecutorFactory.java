/*
 * Builds a single-thread executor with an unbounded queue: tasks run one at a time in submission
 * order, and the idle thread ends after one minute.
 */
package app.time.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {

    public ThreadPoolExecutor createExecutor(){
        // With core size zero and an unbounded queue, the pool never grows beyond one thread.
        return new ThreadPoolExecutor(
                0, // corePoolSize
                1, // maximumPoolSize
                1, // keep-alive time
                TimeUnit.MINUTES, // keep-alive unit
                new LinkedBlockingQueue() // work queue
        );
    }
}
