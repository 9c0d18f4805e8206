package com.melverel.cloudoffice.View;

/**
 * Result of getPosition: a base adapter position or a negative marker, plus the section index.
 */
public class StickyGridHeadersBaseAdapterWrapper$Position
{
  final StickyGridHeadersBaseAdapterWrapper wrapper;
  protected int position;
  protected int section;

  protected StickyGridHeadersBaseAdapterWrapper$Position(StickyGridHeadersBaseAdapterWrapper wrapper, int position, int section)
  {
    this.wrapper = wrapper;
    this.position = position;
    this.section = section;
  }
}
