package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs resetSession off the main thread on a shared pool, then getView on the main thread.
 */
public abstract class AsyncTaskRunner {

    protected Context context;

    protected int counter = 0;

    /**
     * The queue is unbounded, so the pool never grows past its 7 core threads.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(7, 15,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());

    public AsyncTaskRunner(Context context) {
        this.context = context;
    }

    public void detach() {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                resetSession();

                return null;
            }

            protected void onTaskFinished(Void aVoid) {

                getView();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                onTaskFinished(aVoid);
            }
        }.executeOnExecutor(executor, new Void[0]);

    }

    protected abstract void resetSession();

    protected void getView() {

    }
}
