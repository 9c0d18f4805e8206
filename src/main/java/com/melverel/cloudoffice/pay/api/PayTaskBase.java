package com.melverel.cloudoffice.pay.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支付请求器
 *
 */
abstract public class PayTaskBase {

    Context context;
    ExecutorService executor;
    protected FinishCallback callback;

    public interface FinishCallback {
        void onFinish(String result);
    }

    /**
     * Each task owns its own pool of three threads, and start submits only one job to it.
     */
    public PayTaskBase(Context ac) {
        context = ac;
        executor = Executors.newScheduledThreadPool(3);
    }

    public void setCallback(FinishCallback cb) {
        callback = cb;
    }

    /**
     * execute runs off the main thread; its result reaches the callback on the main thread.
     */
    public void start() {
        executor.execute(new ExecuteThread());
    }

    protected abstract String execute();

    /**
     * With no callback the result is dropped, so set the callback before calling start.
     */
    protected void deliverResult(final String res) {

        if (callback == null) {
            return;
        }
        if (PayTaskBase.isMainThread()) {
            callback.onFinish(res);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyFinish(res);
                }
            });
        }
    }

    private void notifyFinish(String res) {
        callback.onFinish(res);
    }

    public static boolean isMainThread() {

        return (Looper.myLooper() == Looper.getMainLooper());
    }

    public Context getContext() {
        return context;
    }

    public class ExecuteThread extends Thread {

        @Override
        public void run() {
            String res = execute();
            deliverResult(res);
        }
    }

}
