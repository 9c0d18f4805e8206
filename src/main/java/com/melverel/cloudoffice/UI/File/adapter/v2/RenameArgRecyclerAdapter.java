package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.IndexedLabel;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.listener.OnRecyclerItemTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Always exactly two rows: row 0 holds the chosen labels and row 1 the remaining ones. Tapping a
 * label in either row moves it to the other list.
 */
public class RenameArgRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IndexedLabel> chosenArgs = new ArrayList<>();
    private List<IndexedLabel> remainArgs = new ArrayList<>();
    private OnArgChangeListener argChangeListener;
    private ItemTouchHelper itemTouchHelper;
    /**
     * 0 selects one pair of title and subtitle strings, and any other value selects the other
     * pair.
     */
    private int category;

    public interface OnArgChangeListener {
        void onArgChange(List<IndexedLabel> chosenArgs);
    }

    public void setArgChangeListener(OnArgChangeListener listener) {
        this.argChangeListener = listener;
    }

    public RenameArgRecyclerAdapter(Context context) {
        this.context = context;
    }

    public RenameArgRecyclerAdapter(Context context, int isKnowledge) {
        this(context);
        this.category = isKnowledge;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1, so the null return is not reached.
        switch (viewType) {
            case 0:
                return new AlreadyChooseViewHolder(inflateItemView(parent, R.layout.yt), chosenArgs);
            case 1:
                return new RemainCategoryListViewHolder(inflateItemView(parent, R.layout.a3e));
            default:
                break;
        }
        return null;
    }

    public class AlreadyChooseViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        private List<IndexedLabel> items = new ArrayList<>();

        public AlreadyChooseViewHolder(@NonNull View itemView, List<IndexedLabel> list) {
            super(itemView);
            // This holds the adapter's own chosenArgs list itself, so the span lookup and the
            // listener see reorders made in onMove.
            this.items = list;
            recyclerView = itemView.findViewById(R.id.already_choose_sub_recycler_view);
            // 14 columns. A label's span grows with its length: under 3 chars gets 3 spans, 3–5
            // gets 4, 6–7 gets 6, and 8 or more gets 8. For example, three 5-char labels fill 12
            // of the 14 columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 14);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Avoids indexing into an empty list.
                    if (items == null || items.size() == 0) return 1;
                    int length = items.get(position).getLabel().length();
                    return length < 3 ? 3 : length < 6 ? 4 : length < 8 ? 6 : 8;
                }
            });
            gridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.addItemDecoration(new SpacingDecoration(context));
            recyclerView.setLayoutManager(gridLayoutManager);

            recyclerView.addOnItemTouchListener(new OnRecyclerItemTouchListener(recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                }

                @Override
                public void onItemLongPress(RecyclerView.ViewHolder holder) {
                    // Items at positions 0 and 1 cannot start a drag on long press.
                    if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1) return;
                    itemTouchHelper.startDrag(holder);
                }
            });

            // Assigned to the outer adapter's field, which the long-press handler above reads when
            // a drag starts.
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Dragging is allowed in all four directions. Swiping is disabled by the 0
                    // flags.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    int fromPosition = source.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // Adjacent swaps shift the items in between, giving the same order as removing
                    // the item and reinserting it. Moving 4 to 1 swaps (4,3), then (3,2), then
                    // (2,1).
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(chosenArgs, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(chosenArgs, i, i - 1);
                        }
                    }
                    if (argChangeListener != null) {
                        // items is the same list as chosenArgs, so the listener receives the new
                        // order.
                        argChangeListener.onArgChange(items);
                    }
                    // Notifies the inner grid, not this adapter, so only the moved cell animates.
                    AlreadyChooseViewHolder.this.recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // The dragged cell is marked selected while it is held. clearView unmarks it
                    // after the base class resets it.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.setSelected(true);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setSelected(false);
                }
            });
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Replaces the contents of the adapter's own lists rather than keeping the caller's lists. A
     * null argument leaves that list empty. Both fields are set at construction, so the asserts
     * hold.
     */
    public void setArgs(List<IndexedLabel> chosenArgs, List<IndexedLabel> remainArgs) {
        if (this.chosenArgs != null) {
            this.chosenArgs.clear();
        }
        if (this.remainArgs != null) {
            this.remainArgs.clear();
        }
        if (chosenArgs != null) {
            assert this.chosenArgs != null;
            this.chosenArgs.addAll(chosenArgs);
        }
        if (remainArgs != null) {
            assert this.remainArgs != null;
            this.remainArgs.addAll(remainArgs);
        }
        notifyDataSetChanged();
    }

    public class RemainCategoryListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;
        public TextView subtitleView;

        public RemainCategoryListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.remain_list_detail_view);
            subtitleView = itemView.findViewById(R.id.tvArgSubTitle);
            recyclerView = itemView.findViewById(R.id.remain_list_sub_recycler_view);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 14);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Same span rule as the chosen row, applied to remainArgs.
                    if (remainArgs == null || remainArgs.size() == 0) return 1;
                    int length = remainArgs.get(position).getLabel().length();
                    return length < 3 ? 3 : length < 6 ? 4 : length < 8 ? 6 : 8;
                }
            });
            gridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.addItemDecoration(new SpacingDecoration(context));
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(Context context) {
            // 4dp on every side, so neighbouring labels end up 8dp apart and edge labels sit 4dp
            // from the edge.
            this.spacing = PayUtils.dpToPx(context, 4.0f);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }

    private View inflateItemView(ViewGroup parent, int resId) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows whatever the list sizes: chosen, then remaining.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlreadyChooseViewHolder) {
            AlreadyChooseViewHolder chooseHolder = (AlreadyChooseViewHolder) holder;
            AlreadyChooseGridAdapter adapter;
            if (chooseHolder.recyclerView.getAdapter() == null) {
                adapter = new AlreadyChooseGridAdapter(context);
                chooseHolder.recyclerView.setAdapter(adapter);
            } else {
                adapter = (AlreadyChooseGridAdapter) chooseHolder.recyclerView.getAdapter();
            }
            adapter.setItems(chosenArgs);
            adapter.setListener(new AlreadyChooseGridAdapter.AlreadyChooseItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tapped label goes back to the remaining list unless its index is 0, in
                    // which case it is dropped. When the chosen list empties, a label with index 0
                    // is added, so the list never stays empty. Tapping that label later removes it
                    // and adds it again.
                    IndexedLabel label = chosenArgs.get(position);
                    chosenArgs.remove(position);
                    if (label.getIndex() != 0)
                        remainArgs.add(label);
                    if (chosenArgs.size() == 0) {
                        chosenArgs.add(new IndexedLabel(0, context.getString(R.string.cid)));
                    }
                    if (argChangeListener != null)
                        argChangeListener.onArgChange(chosenArgs);
                    // Rebinds both rows, so both inner grids pick up the change.
                    notifyDataSetChanged();
                }
            });
            adapter.notifyDataSetChanged();
        } else if (holder instanceof RemainCategoryListViewHolder) {
            RemainCategoryListViewHolder categoryHolder = (RemainCategoryListViewHolder) holder;
            RemainListGridAdapter adapter;
            if (categoryHolder.recyclerView.getAdapter() == null) {
                adapter = new RemainListGridAdapter(context);
                categoryHolder.recyclerView.setAdapter(adapter);
            } else {
                adapter = (RemainListGridAdapter) categoryHolder.recyclerView.getAdapter();
            }
            categoryHolder.titleView.setText(category == 0 ? R.string.cit : R.string.cim);
            categoryHolder.subtitleView.setText(category == 0 ? R.string.ciu : R.string.cio);
            adapter.setItems(remainArgs);
            adapter.setListener(new RemainListGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The picked label is appended to the end of the chosen order.
                    IndexedLabel label = remainArgs.get(position);
                    remainArgs.remove(position);
                    chosenArgs.add(label);
                    if (argChangeListener != null)
                        argChangeListener.onArgChange(chosenArgs);
                    notifyDataSetChanged();
                }
            });
            adapter.notifyDataSetChanged();
        }
    }
}
