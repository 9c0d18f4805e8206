/*
 * Runs subclass work on one static single-thread executor shared by every instance, so doWork
 * calls from all instances run one at a time, in the order executeAsync was called.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

import com.melverel.cloudoffice.Util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 不走网络的业务：doWork 在后台线程执行，结果由子类通过事件发出
 */
public abstract class BaseNoHttpBusiness {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected Context context;

    public BaseNoHttpBusiness(Context context) {
        this.context = context;
    }

    protected abstract void doWork();

    /**
     * 在后台线程依次执行
     */
    public void executeAsync() {
        EXECUTOR.execute(() -> {
            try {
                doWork();
            } catch (Exception e) {
                // Logged here instead of reaching the worker thread's uncaught-exception handler.
                Logger.error(e);
            }
        });
    }
}
