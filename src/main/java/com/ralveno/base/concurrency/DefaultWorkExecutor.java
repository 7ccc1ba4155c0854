/*
 * Thread pool sized from the processor count: with 4 processors it keeps 5 core threads and allows
 * up to 9. Tasks beyond the core threads wait in a linked queue of default capacity, and threads
 * above the core size end after 1 millisecond idle.
 */
package com.ralveno.base.concurrency;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultWorkExecutor extends ThreadPoolExecutor {

    private static final int CPU_SIZE = Runtime.getRuntime().availableProcessors();
    private static final int CORE_SIZE = CPU_SIZE + 1;
    private static final int MAX_SIZE = CPU_SIZE * 2 + 1;
    private static final long KEEP_ALIVE_TIME = 1;

    public DefaultWorkExecutor() {
        this(CORE_SIZE, MAX_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

    private DefaultWorkExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

}
