package com.melverel.cloudoffice.View;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class RadarView
  extends ImageView
{
  boolean isRunning = false;
  ObjectAnimator rotationAnimator;

  public RadarView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initAnimation();
    // 1 selects the software layer type for this view.
    setLayerType(1, null);
  }

  private void initAnimation()
  {
    setImageResource(2130837629);
    // One full turn every 3.5 seconds; the repeat count of -1 keeps it turning until stopRotation.
    this.rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[] { 0.0F, 360.0F }).setDuration(3500L);
    this.rotationAnimator.setRepeatCount(-1);
    this.rotationAnimator.setRepeatMode(-1);
    this.rotationAnimator.setInterpolator(new LinearInterpolator());
  }

  public void startRotation()
  {
    this.isRunning = true;
    // Already started, so repeated calls don't restart from 0 degrees.
    if (!this.rotationAnimator.isStarted())
      this.rotationAnimator.start();
  }

  public void stopAnimation()
  {
    stopRotation();
  }

  public void stopRotation()
  {
    this.isRunning = false;
    this.rotationAnimator.cancel();
  }
}
