/*
 * Runs work as coroutines on one shared scheduled thread pool, sized at twice the available
 * processors, after an optional delay. Execute launches in GlobalScope on that pool, waits, then
 * either switches to the main dispatcher or stays on the pool thread; the returned Job lets
 * callers cancel before the work runs.
 */
package com.welrolix.nanoengine

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TasksExecutor {

    companion object Exec {
        private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)
        internal fun getExecutor() : ScheduledExecutorService{
            return executor
        }

        @JvmStatic
        fun execute(fn: () -> Unit, delayMl: Long = 0, runOnUI: Boolean): Job {
            val executor = getExecutor()
           return GlobalScope.launch(executor.asCoroutineDispatcher()) {
                delay(delayMl)
                withContext(if (runOnUI) Dispatchers.Main else this.coroutineContext) {
                    fn()
                }
            }
        }

        @JvmStatic
        fun executeRunnable(runnable: Runnable, timeout: Long = 0, runOnUI: Boolean): Job {
            // The timeout argument is used as the start delay, not as a limit on run time.
            return execute ({runnable.run()}, timeout,runOnUI)
        }
    }

}
