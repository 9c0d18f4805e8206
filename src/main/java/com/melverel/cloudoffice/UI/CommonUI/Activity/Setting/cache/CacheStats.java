package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Counts of a cache run, carried as an event object. Each count starts at DEFAULT_VALUE (-1)
 * before the constructor assigns the passed values.
 */
public class CacheStats {
    private int totalCount;
    private int completedCount;
    private int failedCount;
    private int skippedCount;
    public static int DEFAULT_VALUE = -1;

    /**
     * The -1 defaults are overwritten straight away by the arguments, so a caller that passes -1
     * gets the same result as a never-set count.
     */
    public CacheStats(int total, int completed, int failed, int skipped) {
        MethodBeat.i(73844);
        this.totalCount = DEFAULT_VALUE;
        this.completedCount = DEFAULT_VALUE;
        this.failedCount = DEFAULT_VALUE;
        this.skippedCount = DEFAULT_VALUE;
        setCompletedCount(completed);
        setTotalCount(total);
        setSkippedCount(skipped);
        setFailedCount(failed);
        MethodBeat.o(73844);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public int getSkippedCount() {
        return skippedCount;
    }

    public void setSkippedCount(int skippedCount) {
        this.skippedCount = skippedCount;
    }

    /**
     * Wraps the four counts in a new CacheStats and publishes it through EventBusUtil. Subscribers
     * receive the counts exactly as passed, with no checks.
     */
    public static void post(int total, int completed, int failed, int skipped) {
        MethodBeat.i(73845);
        EventBusUtil.post(new CacheStats(total, completed, failed, skipped));
        MethodBeat.o(73845);
    }
}
