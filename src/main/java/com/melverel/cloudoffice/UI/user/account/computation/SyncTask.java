package com.melverel.cloudoffice.UI.user.account.computation;

import rx.functions.Func0;

/**
 * Base for a computation that runs once; subclasses supply the three evaluations and observe.
 */
public abstract class SyncTask {

    private boolean computed;
    private boolean sourceFlag;

    private int count;
    private boolean firstResult;
    private boolean secondResult;
    private boolean thirdResult;

    // May only run once; the results are kept for the has* getters below.
    public void apply(boolean sourceFlag, int count) {
        if (computed) {
            throw new RuntimeException("has computed.");
        }

        // Set before any hook runs, so a second call from inside onComputed or an evaluator still
        // throws.
        computed = true;
        this.sourceFlag = sourceFlag;
        this.count = count;

        // Runs before the evaluators, so a subclass can prepare state they read.
        refreshReady(sourceFlag, count);

        // Evaluated in a fixed order; each evaluator may rely on the ones before it having run.
        firstResult = canSkip(sourceFlag, count);
        secondResult = canRetry(sourceFlag, count);
        thirdResult = canStart(sourceFlag, count);
    }

    public boolean getSourceFlag() {
        return sourceFlag;
    }

    /**
     * All results read false until compute has run.
     */
    public boolean hasSkip() {
        return firstResult;
    }

    public boolean hasRetry() {
        return secondResult;
    }

    public boolean hasStart() {
        return thirdResult;
    }

    protected void refreshReady(boolean sourceFlag, int count) {
    }

    protected abstract boolean canSkip(boolean sourceFlag, int count);

    protected abstract boolean canRetry(boolean sourceFlag, int count);

    protected abstract boolean canStart(boolean sourceFlag, int count);

    public abstract void doSync(Func0<Boolean> breakPredict);

    public boolean isCompleted() {
        return computed;
    }
}
