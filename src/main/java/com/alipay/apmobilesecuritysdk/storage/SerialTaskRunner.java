package com.alipay.apmobilesecuritysdk.storage;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class SerialTaskRunner
{
    private static SerialTaskRunner instance;
    Thread worker;
    LinkedList<Runnable> tasks;
    
    static {
        MethodBeat.i(9661);
        SerialTaskRunner.instance = new SerialTaskRunner();
        MethodBeat.o(9661);
    }
    
    public SerialTaskRunner() {
        super();
        MethodBeat.i(9659);
        this.worker = null;
        this.tasks = new LinkedList<Runnable>();
        MethodBeat.o(9659);
    }
    
    /**
     * Access the task dispatcher.
     * 
     * @return dispatcher
     */
    public static SerialTaskRunner getInstance() {
        return SerialTaskRunner.instance;
    }
    
    /**
     * Add new task to tail of queue.
     * 
     * @param r task
     */
    public final synchronized void enqueue(final Runnable r) {
        MethodBeat.i(9660);
        this.tasks.add(r);
        if (this.worker == null) {
            this.worker = new Thread(new TaskRunnerWorker(this));
            this.worker.start();
        }
        MethodBeat.o(9660);
    }
}
