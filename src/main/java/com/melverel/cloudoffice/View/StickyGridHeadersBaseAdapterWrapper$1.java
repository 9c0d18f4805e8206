package com.melverel.cloudoffice.View;

import android.database.DataSetObserver;

class StickyGridHeadersBaseAdapterWrapper$1 extends DataSetObserver
{
  final StickyGridHeadersBaseAdapterWrapper wrapper;

  StickyGridHeadersBaseAdapterWrapper$1(StickyGridHeadersBaseAdapterWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  /**
   * Data changed: the count is rebuilt now. Invalidation only marks it stale until the next
   * getCount.
   */
  public void onChanged()
  {
    this.wrapper.recomputeCount();
  }

  public void onInvalidated()
  {
    this.wrapper.countValid = false;
  }
}
