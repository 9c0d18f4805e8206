package com.melverel.cloudoffice.View.dynamicview;

import android.os.AsyncTask;

import java.util.Arrays;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Runs a scroll of params.distance as params.steps posted increments off the UI thread, about 7 ms
 * apart, then snaps the view to its end position unless the task was cancelled.
 */
public class SmoothScrollTask extends AsyncTask {
    ScrollConfig params = null;
    boolean reachedTarget = false;

    @Override
    protected Object doInBackground(Object[] params) {
        MethodBeat.i(93364);
        Void background = this.doScroll(Arrays.copyOf(params, params.length, ScrollConfig[].class));
        MethodBeat.o(93364);
        return background;
    }

    @Override
    protected void onPostExecute(Object o) {
        MethodBeat.i(93363);
        this.handleResult((Void) o);
        MethodBeat.o(93363);
    }


    protected Void doScroll(ScrollConfig... cParams) {
        MethodBeat.i(93360);
        // Only the first config is used; a call with no config throws here.
        this.params = cParams[0];
        int cHeight = this.params.steps;
        double[] weights = new double[cHeight];
        double current = 0.0D;
        int i;
        // exponentially decaying step weights, normalised to sum to 1
        for (i = 0; i < cHeight; ++i) {

            // Weight for step i is e^(-0.15*(i+1)); with 20 steps the first weight is about 0.86
            // and the last about 0.05, so early steps move farthest.
            double sc = -(0.15D * (double) (i + 1));
            double endX = Math.exp(sc);
            weights[i] = endX;
            current += endX;

        }

        for (i = 0; i < cHeight; ++i) {
            weights[i] = weights[i] / current;
        }

        for (i = 0; i < cHeight; ++i) {

            // Weights sum to 1, so the rounded increments add up to roughly distance, but rounding
            // can leave a few pixels' difference.
            final double sc = (double) this.params.distance * weights[i];
            // Once cancelled, no further increments are posted, yet the loop keeps going through
            // listener calls and sleeps.
            if (this.isCancelled() && !this.reachedTarget) {

                if (this.reachedTarget) {
                    break;
                }
            } else {
                // scrollTo must run on the UI thread, so each increment is posted to the view.
                this.params.view.post(new Runnable() {
                    public void run() {
                        MethodBeat.i(93372);
                        int scrollYEach;
                        if (params.horizontal) {

                            params.view.scrollTo(params.view.getScrollX() + (int) Math.round(sc), params.view.getScrollY());

                        } else {

                            scrollYEach = params.view.getScrollY() + (int) Math.round(sc);
                            // In mode 1 a vertical scroll is clamped so the view never goes below
                            // offset 0.
                            if (scrollYEach > 0 && params.mode == 1) {
                                scrollYEach = 0;
                            }

                            params.view.scrollTo(params.view.getScrollX(), scrollYEach);
                            // The view is snapped to endOffset only when the new position equals
                            // it exactly.
                            if (Math.abs(scrollYEach - params.endOffset) <= 0) {
                                params.view.scrollTo(params.view.getScrollX(), params.endOffset);
                                SmoothScrollTask.this.reachedTarget = true;
                            }

                        }
                        MethodBeat.o(93372);
                    }
                });
            }

            if (this.params.listener != null) {
                this.params.listener.onScrollStep();
            }

            try {
                new Thread();
                Thread.sleep(7L);
            } catch (InterruptedException ignored) {
            }
        }

        if (!this.isCancelled()) {
            this.params.view.post(new Runnable() {
                public void run() {
                    MethodBeat.i(93420);
                    if (params.horizontal) {
                        params.view.scrollTo(params.endOffset, 0);
                    } else {
                        // Final vertical position is the negated endOffset, while the horizontal
                        // case uses endOffset as given.
                        params.view.scrollTo(0, -params.endOffset);
                    }

                    if (params.listener != null) {
                        params.listener.onScrollEnd();
                    }
                    MethodBeat.o(93420);
                }
            });
        }

        MethodBeat.o(93360);
        return null;
    }


    protected void onCancelled() {
        MethodBeat.i(93361);
        super.onCancelled();
        MethodBeat.o(93361);
    }

    protected void handleResult(Void result) {
        MethodBeat.i(93362);
        super.onPostExecute(result);
        MethodBeat.o(93362);
    }
}
