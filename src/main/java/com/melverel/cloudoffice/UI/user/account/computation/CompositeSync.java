package com.melverel.cloudoffice.UI.user.account.computation;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;

/**
 * Composite sync task.
 */
public class CompositeSync extends SyncTask {
    private List<SyncTask> tasks;

    public CompositeSync() {
        super();
        tasks = new ArrayList<>(5);
    }

    @Override
    protected void refreshReady(boolean ready, int status) {
        for (SyncTask task : tasks) {
            task.apply(ready, status);
        }
    }

    @Override
    protected boolean canSkip(boolean ready, int status) {
        // An empty composite never skips, retries or starts.
        if (tasks.isEmpty()) {
            return false;
        } else {
            for (SyncTask task : tasks) {
                if (task.hasSkip()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected boolean canRetry(boolean ready, int status) {
        if (tasks.isEmpty()) {
            return false;
        } else {
            for (SyncTask task : tasks) {
                if (task.hasRetry()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected boolean canStart(boolean ready, int status) {
        if (tasks.isEmpty()) {
            return false;
        } else {
            for (SyncTask task : tasks) {
                if (task.hasStart()) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void doSync(Func0<Boolean> breakPredict) {
        if (tasks.isEmpty()) {
            return;
        }
        for (SyncTask task : tasks) {
            if(!breakPredict.call()){
                break;
            }
            if (task.hasSkip() || task.hasStart()) {
                task.doSync(breakPredict);
            }
        }
    }

    public void addTask(SyncTask task) {
        tasks.add(task);
    }

    /**
     * A task that must start before the main screen opens makes the cached state unusable: the
     * loading screen runs the sync first.
     */
    public boolean isInvalid() {
        return hasStart();
    }

    /**
     * Skippable tasks are left to the background initializer.
     */
    public boolean hasMessage() {
        return hasSkip();
    }

    /**
     * Tasks that may be retried keep the loading screen locked until they finish.
     */
    public boolean isEnabled() {
        return hasRetry();
    }
}
