package com.melverel.cloudoffice.View.dynamicview;

import android.os.AsyncTask;

/**
 * Computes steps on a background thread and posts each scroll to the view's UI thread. params[0]
 * must be a ScrollAnimationItem.
 */
public class ScrollAnimation extends AsyncTask {
    ScrollAnimationItem item = null;

    public ScrollAnimation(){
    }
    boolean finished = false;
    
    @Override
    protected Object doInBackground(Object[] params) {
      return runAnimation((ScrollAnimationItem) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
      onAnimationDone((Void) o);
    }
    
    protected Void runAnimation(ScrollAnimationItem... parms)
    {
        this.item = parms[0];
        // Weights exp(-0.15*(i+1)) are normalised to sum 1, so steps shrink but add up to
        // item.distance. Two steps split about 0.54 and 0.46.
        double[] v = new double[item.steps];
        double sum = 0.0;
        for(int i = 0; i < item.steps; i++) {
            v[i] = Math.exp(-.15*(i+1));
            sum += v[i];
        }
        for(int i = 0; i < item.steps; i++){
            v[i] /= sum;
        }
        for(int i = 0; i < item.steps; i++) {
          final double delta = v[i] * item.distance;


          if (isCancelled() && !finished) {
              if (finished) {
                  break;
              }
          } else {
            item.view.post(new ScrollAnimation$1(this, delta));
          }

          // Runs on the background thread when a step is posted, not when it is applied.
          if(item.listener!=null)item.listener.onAnimationStep();
          try {
              Thread t = new Thread();
              // About 7 ms between steps. Interruption is ignored.
              t.sleep(7);
          }  catch (InterruptedException e)
          {
          }
        }

        // The final snap is posted only when not cancelled.
        if (!isCancelled()) {
            item.view.post(new ScrollAnimation$2(this));
        }
        return null;
    }

   @Override
   protected void onCancelled() {
       super.onCancelled();

   }

  protected void onAnimationDone(Void disregard)
   {
       super.onPostExecute(disregard);
  }
}
