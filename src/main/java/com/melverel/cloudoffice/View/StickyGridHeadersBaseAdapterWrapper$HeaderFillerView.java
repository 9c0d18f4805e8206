package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StickyGridHeadersBaseAdapterWrapper$HeaderFillerView extends FrameLayout
{
  private int headerId;
  final StickyGridHeadersBaseAdapterWrapper wrapper;

  public StickyGridHeadersBaseAdapterWrapper$HeaderFillerView(StickyGridHeadersBaseAdapterWrapper wrapper, Context context)
  {
    super(context);
    this.wrapper = wrapper;
  }

  protected FrameLayout.LayoutParams generateDefaultLayoutParams()
  {
    // The default params fill the cell.
    return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
  }

  public int getHeaderId()
  {
    return this.headerId;
  }

  /**
   * Measures the header kept in its tag: full grid width exactly, and height unconstrained so the
   * header takes its natural height. This cell then takes that height. A GONE header is not
   * measured again and keeps its last measured height.
   */
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    View headerView = (View)getTag();
    ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
    if (layoutParams == null)
    {
      layoutParams = generateDefaultLayoutParams();
      headerView.setLayoutParams(layoutParams);
    }
    if (headerView.getVisibility() != View.GONE)
    {
      int heightSpec = getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, 0), 0, layoutParams.height);
      int widthSpec = getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(this.wrapper.gridView.getWidth(), 1073741824), 0, layoutParams.width);
      headerView.measure(widthSpec, heightSpec);
    }
    setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), headerView.getMeasuredHeight());
  }

  public void setHeaderId(int headerId)
  {
    this.headerId = headerId;
  }
}
