package com.melverel.cloudoffice.UI.user.account.computation;

import rx.c.e_2;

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

    // May only run once; the results are kept for the getters below.
    public void compute(boolean sourceFlag, int count) {
        if (computed) {
            throw new RuntimeException("has computed.");
        }

        // Set before any hook runs, so a second call from inside onComputed or an evaluator still
        // throws.
        computed = true;
        this.sourceFlag = sourceFlag;
        this.count = count;

        // Runs before the evaluators, so a subclass can prepare state they read.
        onComputed(sourceFlag, count);

        // Evaluated in a fixed order; each evaluator may rely on the ones before it having run.
        firstResult = evaluateFirst(sourceFlag, count);
        secondResult = evaluateSecond(sourceFlag, count);
        thirdResult = evaluateThird(sourceFlag, count);
    }

    public boolean getSourceFlag() {
        return sourceFlag;
    }

    /**
     * All results read false until compute has run.
     */
    public boolean getFirstResult() {
        return firstResult;
    }

    public boolean getSecondResult() {
        return secondResult;
    }

    public boolean getThirdResult() {
        return thirdResult;
    }

    protected void onComputed(boolean sourceFlag, int count) {
    }

    protected abstract boolean evaluateFirst(boolean sourceFlag, int count);

    protected abstract boolean evaluateSecond(boolean sourceFlag, int count);

    protected abstract boolean evaluateThird(boolean sourceFlag, int count);

    public abstract void observe(e_2<Boolean> onNext);
}
