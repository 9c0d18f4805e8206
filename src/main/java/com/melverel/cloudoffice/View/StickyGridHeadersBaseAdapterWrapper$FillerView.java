package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.View;

public class StickyGridHeadersBaseAdapterWrapper$FillerView extends View
{
  private View measureTarget;
  final StickyGridHeadersBaseAdapterWrapper wrapper;

  public StickyGridHeadersBaseAdapterWrapper$FillerView(StickyGridHeadersBaseAdapterWrapper wrapper, Context context)
  {
    super(context);
    this.wrapper = wrapper;
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Forces the height to exactly the measure target's, so a filler matches the header or item
    // beside it. The target must be set first.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.measureTarget.getMeasuredHeight(), 1073741824));
  }

  public void setMeasureTarget(View measureTarget)
  {
    this.measureTarget = measureTarget;
  }
}
