package app.rx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 可重用固定线程集合
 */
public class IoThreadPool
{
    /** 核心 8 个、最多 20 个线程，空闲线程 60 秒后回收 */
    public static ExecutorService executor = new ThreadPoolExecutor(8, 20, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
}
