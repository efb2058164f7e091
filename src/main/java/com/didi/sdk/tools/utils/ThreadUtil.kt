/*
 * Gives app code a main-thread handler and several lazily created executors, all reached through
 * the static methods of ThreadUtil. Thread factories name threads with a counter kept per factory.
 * Rejection handlers log every rejected task, then run it on the calling thread unless the pool is
 * shut down. Tasks passed as Kotlin lambdas are wrapped in InvokeRunnable or InvokeCallable before
 * submission.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal fun cpuCount(): Int = Runtime.getRuntime().availableProcessors()

/**
 * Twice the processor count plus one, e.g. 9 on a four-core device.
 */
internal fun maxPoolSize(): Int = cpuCount() * 2 + 1

internal open class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    /**
     * Each factory object keeps its own counter, so its threads are named prefix-1, prefix-2 and
     * so on.
     */
    private val count = AtomicInteger()
    override fun newThread(r: Runnable) = Thread(r, "$prefix-${count.incrementAndGet()}")
}

internal object ExecutorThreadFactory : NamedThreadFactory("tu-executor")
internal object DiskIoThreadFactory : NamedThreadFactory("tu-disk-io")
internal object ScheduledThreadFactory : NamedThreadFactory("tu-scheduled")
internal object SequenceThreadFactory : NamedThreadFactory("tu-sequence")

/** A full queue runs the task on the caller's thread; a shut down pool drops it. */
internal open class CallerRunsRejectedHandler(private val name: String) : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        Log.w("ThreadUtil", "$name rejected a task, shutdown=${executor.isShutdown}")
        // Running inline blocks the submitting thread until the task ends, and that thread may be
        // the main thread.
        if (!executor.isShutdown) r.run()
    }
}

internal object ExecutorRejectedHandler : CallerRunsRejectedHandler("executor")
internal object DiskIoRejectedHandler : CallerRunsRejectedHandler("disk-io")
internal object ScheduledRejectedHandler : CallerRunsRejectedHandler("scheduled")

object ThreadUtil {
    /**
     * Created on first use, so no executor is built until a method needs it.
     */
    private val executor by lazy(ExecutorLambda)
    private val diskIoExecutor by lazy(DiskIoExecutorLambda)
    private val scheduledExecutor by lazy(ScheduledExecutorLambda)
    private val sequenceExecutor: ExecutorService by lazy(SequenceExecutorLambda)
    private val mainHandler: Handler by lazy(MainThreadHandlerLambda)

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs at once when already on the main thread, otherwise posts to it. */
    @JvmStatic
    fun runOnMainThread(task: () -> Unit) {
        // On the main thread the task finishes before this returns; on other threads it runs
        // later.
        if (isMainThread()) task() else mainHandler.post(InvokeRunnable(task))
    }

    @JvmStatic
    fun postOnMainThread(task: Runnable, delayMillis: Long = 0) {
        // Always posts, even from the main thread, so a delay of 0 still runs after the current
        // message.
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun execute(task: () -> Unit) = executor.execute(InvokeRunnable(task))

    @JvmStatic
    fun submit(task: () -> Unit): Future<Unit> = executor.submit(InvokeCallable(task))

    @JvmStatic
    fun runOnDiskIo(task: () -> Unit) = diskIoExecutor.execute(InvokeRunnable(task))

    @JvmStatic
    fun runInSequence(task: () -> Unit) = sequenceExecutor.execute(InvokeRunnable(task))

    @JvmStatic
    fun schedule(task: () -> Unit, delayMillis: Long): ScheduledFuture<*> =
        scheduledExecutor.schedule(InvokeRunnable(task), delayMillis, TimeUnit.MILLISECONDS)
}
