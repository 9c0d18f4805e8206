package com.melverel.cloudoffice.View.dynamicview;

/**
 * onAnimationStep is called from the background thread. onAnimationEnd is called on the view's UI
 * thread after the final snap.
 */
public interface ScrollAnimationListener
{
    public void onAnimationStep();
    public void onAnimationEnd();
}
