/*
 * Hands out lazily created, process-wide executors chosen by an integer type. Every check and
 * creation runs under one shared lock. A pool that has been shut down is replaced by a fresh one
 * on the next request, so a caller may shut a pool down and still ask for that type again.
 */
package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPools
{
	/** 缓存线程池 */
	public static final int CACHED_THREAD_POOL = 0;
	/** 固定容量线程池 */
	public static final int FIXED_THREAD_POOL = 1;
	/** 第二个固定容量线程池 */
	public static final int SECOND_FIXED_THREAD_POOL = 3;
	/** 第三个固定容量线程池 */
	public static final int THIRD_FIXED_THREAD_POOL = 4;
	/** 可循环线程池 */
	public static final int SCHEDULED_THREAD_POOL = 5;

	public static Object lock = new Object();
	public static ExecutorService cachedPool = null;
	public static ExecutorService fixedPool = null;
	public static ExecutorService singlePool = null;
	public static ExecutorService secondFixedPool = null;
	public static ExecutorService thirdFixedPool = null;
	public static ScheduledExecutorService scheduledPool = null;

	/**
	 * 按类型获取线程池
	 */
	public static ExecutorService getExecutor(int threadType) {
		// Type 0 gives an unbounded cached pool. Types 1, 3 and 4 each give a separate
		// three-thread pool, and type 5 gives the scheduled pool. Any other value, such as 2 or
		// -1, gives the single-thread pool.
		if (threadType == CACHED_THREAD_POOL) {
			synchronized (lock) {
				if (null == cachedPool || cachedPool.isShutdown()) {
					cachedPool = Executors.newCachedThreadPool();
				}
				return cachedPool;
			}
		} else if (threadType == FIXED_THREAD_POOL) {
			synchronized (lock) {
				if (null == fixedPool || fixedPool.isShutdown()) {
					fixedPool = Executors.newFixedThreadPool(3);
				}
				return fixedPool;
			}
		} else if (threadType == SECOND_FIXED_THREAD_POOL) {
			synchronized (lock) {
				if (null == secondFixedPool || secondFixedPool.isShutdown()) {
					secondFixedPool = Executors.newFixedThreadPool(3);
				}
				return secondFixedPool;
			}
		} else if (threadType == THIRD_FIXED_THREAD_POOL) {
			synchronized (lock) {
				if (null == thirdFixedPool || thirdFixedPool.isShutdown()) {
					thirdFixedPool = Executors.newFixedThreadPool(3);
				}
				return thirdFixedPool;
			}
		} else if (threadType == SCHEDULED_THREAD_POOL) {
			// This call is outside the lock here, but getScheduledExecutor takes the same lock
			// itself, so creation stays serialized.
			return getScheduledExecutor();
		} else { // 其它类型使用单线程池
			return getSingleExecutor();
		}
	}

	/**
	 * 获取单一型线程池
	 */
	public static ExecutorService getSingleExecutor() {
		synchronized (lock) {
			if (null == singlePool || singlePool.isShutdown()) {
				singlePool = Executors.newSingleThreadExecutor();
			}
			return singlePool;
		}
	}

	/**
	 * 可循环类线程池
	 */
	public static ScheduledExecutorService getScheduledExecutor() {
		synchronized (lock) {
			if (null == scheduledPool || scheduledPool.isShutdown()) {
				// The pool has one core thread, so scheduled tasks run one at a time and a long
				// task delays the ones after it.
				scheduledPool = Executors.newScheduledThreadPool(1);
			}
			return scheduledPool;
		}
	}
}
