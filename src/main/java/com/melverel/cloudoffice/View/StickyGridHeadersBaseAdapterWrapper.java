package com.melverel.cloudoffice.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays a sectioned adapter out on a grid. Each section gets a full header row (one header cell
 * plus numColumns-1 header fillers), then its items, then item fillers to finish the last row.
 * E.g. with 3 columns, a section of 4 items takes 3 + 4 + 2 = 9 cells.
 */
public class StickyGridHeadersBaseAdapterWrapper extends BaseAdapter
{
  private final StickyGridHeadersBaseAdapter baseAdapter;
  private int cachedCount;
  private final Context context;
  private DataSetObserver dataSetObserver = new StickyGridHeadersBaseAdapterWrapper$1(this);
  /**
   * cachedCount is only used while this is true; setNumColumns and data invalidation clear it.
   */
  boolean countValid = false;
  StickyGridHeadersGridView gridView;
  private View lastHeaderFillerView;
  private View lastItemView;
  private int numColumns = 1;

  public StickyGridHeadersBaseAdapterWrapper(Context context, StickyGridHeadersGridView gridView, StickyGridHeadersBaseAdapter baseAdapter)
  {
    this.context = context;
    this.baseAdapter = baseAdapter;
    this.gridView = gridView;
    baseAdapter.registerDataSetObserver(this.dataSetObserver);
  }

  private StickyGridHeadersBaseAdapterWrapper$FillerView getFillerView(View convertView, ViewGroup parent, View measureTarget)
  {
    // convertView must be a FillerView or null; the separate view types keep other views from
    // being passed in.
    StickyGridHeadersBaseAdapterWrapper$FillerView fillerView = (StickyGridHeadersBaseAdapterWrapper$FillerView)convertView;
    if (fillerView == null)
      fillerView = new StickyGridHeadersBaseAdapterWrapper$FillerView(this, this.context);
    fillerView.setMeasureTarget(measureTarget);
    return fillerView;
  }

  private StickyGridHeadersBaseAdapterWrapper$HeaderFillerView getHeaderFillerView(int section, View convertView, ViewGroup parent)
  {
    StickyGridHeadersBaseAdapterWrapper$HeaderFillerView headerFillerView = (StickyGridHeadersBaseAdapterWrapper$HeaderFillerView)convertView;
    if (headerFillerView == null)
      headerFillerView = new StickyGridHeadersBaseAdapterWrapper$HeaderFillerView(this, this.context);
    return headerFillerView;
  }

  // Number of empty cells needed to complete the last row of a section.
  private int getSectionPadding(int section)
  {
    if (this.numColumns != 0)
    {
      int remainder = this.baseAdapter.getCountForSection(section) % this.numColumns;
      if (remainder != 0)
        return this.numColumns - remainder;
    }
    return 0;
  }

  public boolean areAllItemsEnabled()
  {
    return false;
  }

  public int getCount()
  {
    int i;
    if (!this.countValid)
    {
      this.cachedCount = 0;
      i = this.baseAdapter.getSectionCount();
      if (i == 0)
      {
        // With no sections, cells map one to one onto base items.
        this.cachedCount = this.baseAdapter.getCount();
        this.countValid = true;
      }
    }
    else
    {
      i = this.cachedCount;
      return i;
    }
    int j = 0;
    while (true)
    {
      if (j < i)
      {
        int m = this.cachedCount;
        StickyGridHeadersBaseAdapter adapter = this.baseAdapter;
        this.cachedCount = (m + (adapter.getCountForSection(j) + getSectionPadding(j))
          + this.numColumns);
        j++;
        continue;
      }
      this.countValid = true;
      break;
    }
    return this.cachedCount;
  }

  public Object getItem(int position)
  {
    StickyGridHeadersBaseAdapterWrapper$Position pos = getPosition(position);
    // Headers, header fillers and item fillers have no backing item.
    if ((pos.position == -1) || (pos.position == -2) || (pos.position == -3))
      return null;
    return this.baseAdapter.getItem(pos.position);
  }

  public long getItemId(int position)
  {
    StickyGridHeadersBaseAdapterWrapper$Position pos = getPosition(position);
    // Non-item cells get fixed negative ids: header -1, item filler -2, header filler -3.
    if (pos.position == -2)
      return -1L;
    if (pos.position == -1)
      return -2L;
    if (pos.position == -3)
      return -3L;
    return this.baseAdapter.getItemId(pos.position);
  }

  public int getItemViewType(int position)
  {
    StickyGridHeadersBaseAdapterWrapper$Position pos = getPosition(position);
    if (pos.position == -2)
      return 1;
    if (pos.position == -1)
      return 0;
    if (pos.position == -3)
      return 2;
    // Types 0 to 2 are reserved for item filler, header and header filler. Base types are shifted
    // by 3, matching getViewTypeCount. A value of -1 passes through unchanged.
    int i = this.baseAdapter.getItemViewType(pos.position);
    if (i == -1)
      return i;
    return i + 3;
  }

  protected long getPositionId(int position)
  {
    return getPosition(position).section;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    StickyGridHeadersBaseAdapterWrapper$Position pos = getPosition(position);
    if (pos.position == -2)
    {
      StickyGridHeadersBaseAdapterWrapper$HeaderFillerView headerFillerView = getHeaderFillerView(pos.section, convertView, parent);
      // The header view lives in the header filler's tag and is reused as convertView. The old one
      // is detached from gridView before the new one is attached, so each filler holds one
      // attached header.
      View headerView = this.baseAdapter.getHeaderView(pos.section, (View)headerFillerView.getTag(), parent);
      this.gridView.detachHeader((View)headerFillerView.getTag());
      headerFillerView.setTag(headerView);
      this.gridView.attachHeader(headerView);
      this.lastHeaderFillerView = headerFillerView;
      // The filler's measured height must follow the new header.
      headerFillerView.forceLayout();
      return headerFillerView;
    }
    if (pos.position == -3)
    {
      // Header fillers copy the height of the last header cell built. Item fillers copy the last
      // real item view, which precedes them in the same row.
      View fillerView = getFillerView(convertView, parent, this.lastHeaderFillerView);
      fillerView.forceLayout();
      return fillerView;
    }
    if (pos.position == -1)
      return getFillerView(convertView, parent, this.lastItemView);
    View itemView = this.baseAdapter.getView(pos.position, convertView, parent);
    this.lastItemView = itemView;
    return itemView;
  }

  public int getViewTypeCount()
  {
    return 3 + this.baseAdapter.getViewTypeCount();
  }

  public boolean hasStableIds()
  {
    return this.baseAdapter.hasStableIds();
  }

  public boolean isEmpty()
  {
    return this.baseAdapter.isEmpty();
  }

  public boolean isEnabled(int position)
  {
    StickyGridHeadersBaseAdapterWrapper$Position pos = getPosition(position);
    if ((pos.position == -1) || (pos.position == -2) || (pos.position == -3))
      return false;
    return this.baseAdapter.isEnabled(pos.position);
  }

  public void registerDataSetObserver(DataSetObserver observer)
  {
    super.registerDataSetObserver(observer);
    this.baseAdapter.registerDataSetObserver(observer);
  }

  /**
   * The column count changes padding and header row sizes, so the count must be rebuilt.
   */
  public void setNumColumns(int numColumns)
  {
    this.numColumns = numColumns;
    this.countValid = false;
  }

  public void unregisterDataSetObserver(DataSetObserver observer)
  {
    super.unregisterDataSetObserver(observer);
    this.baseAdapter.unregisterDataSetObserver(observer);
  }

  protected View getHeaderOrItemView(int position, View convertView, ViewGroup parent)
  {
    // Without sections there are no headers, so null is returned.
    if (this.baseAdapter.getSectionCount() == 0)
      return null;
    StickyGridHeadersBaseAdapterWrapper$Position pos = getPosition(position);
    return this.baseAdapter.getHeaderView(pos.section, convertView, parent);
  }

  // Maps a grid position to a base adapter position (or -1 item filler, -2 header, -3 header filler) and its section.
  protected StickyGridHeadersBaseAdapterWrapper$Position getPosition(int position)
  {
    int i = this.baseAdapter.getSectionCount();
    if (i == 0)
    {
      if (position >= this.baseAdapter.getCount())
        return new StickyGridHeadersBaseAdapterWrapper$Position(this, -1, 0);
      return new StickyGridHeadersBaseAdapterWrapper$Position(this, position, 0);
    }
    // Example, 3 columns, sections of 4 and 2: positions 0 header, 1-2 header fillers, 3-6 base
    // 0-3, 7-8 item fillers, 9 next header, 12-13 base 4-5, 14 item filler.
    int j = position;
    int adapterPosition = position;
    int k = 0;
    for (; k < i; k++)
    {
      int m = this.baseAdapter.getCountForSection(k);
      if (j == 0)
        return new StickyGridHeadersBaseAdapterWrapper$Position(this, -2, k);
      j -= this.numColumns;
      if (j < 0)
        return new StickyGridHeadersBaseAdapterWrapper$Position(this, -3, k);
      adapterPosition -= this.numColumns;
      if (j < m)
        return new StickyGridHeadersBaseAdapterWrapper$Position(this, adapterPosition, k);
      int padding = getSectionPadding(k);
      adapterPosition -= padding;
      j -= (m + padding);
      if (j < 0)
        return new StickyGridHeadersBaseAdapterWrapper$Position(this, -1, k);
    }
    // Positions past the last section map to an item filler.
    return new StickyGridHeadersBaseAdapterWrapper$Position(this, -1, k);
  }

  /**
   * Same sum as getCount, rebuilt at once when the base data changes.
   */
  protected void recomputeCount()
  {
    this.cachedCount = 0;
    int i = this.baseAdapter.getSectionCount();
    if (i == 0)
    {
      this.cachedCount = this.baseAdapter.getCount();
      this.countValid = true;
      return;
    }
    for (int j = 0; j < i; j++)
      this.cachedCount += (this.baseAdapter.getCountForSection(j) + getSectionPadding(j) + this.numColumns);
    this.countValid = true;
  }
}
