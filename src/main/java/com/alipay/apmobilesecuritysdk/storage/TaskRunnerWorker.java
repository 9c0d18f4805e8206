package com.alipay.apmobilesecuritysdk.storage;

import com.tencent.matrix.trace.core.MethodBeat;

final class TaskRunnerWorker implements Runnable
{
    final SerialTaskRunner owner;
    
    TaskRunnerWorker(final SerialTaskRunner owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        MethodBeat.i(9654);
        try {
            android.os.Process.setThreadPriority(0);
            Runnable r;
            while (!this.owner.tasks.isEmpty()) {
                r = this.owner.tasks.get(0);
                this.owner.tasks.remove(0);
                if (r != null) {
                    r.run();
                }
            }
        }
        catch (Exception e) {
        }
        finally {
            this.owner.worker = null;
            MethodBeat.o(9654);
        }
    }
}
