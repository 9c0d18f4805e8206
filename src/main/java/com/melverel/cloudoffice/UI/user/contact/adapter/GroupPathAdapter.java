package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Breadcrumb strip for a group path: one cell per path segment, with an arrow after every segment
 * except the last.
 */
public class GroupPathAdapter extends RecyclerView.Adapter {

    private List<String> paths;

    private LinearLayoutManager layoutManager;

    private Drawable arrowDrawable;

    private OnItemClickListener onItemClickListener;

    private Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MethodBeat.i(64676);
        bindItemViewHolder((ItemViewHolder) viewHolder, i);
        MethodBeat.o(64676);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(64677);
        ItemViewHolder holder = createItemViewHolder(viewGroup, i);
        MethodBeat.o(64677);
        return holder;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView arrowView;

        public ItemViewHolder(View view) {
            super(view);
            MethodBeat.i(64683);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            this.arrowView.setImageDrawable(GroupPathAdapter.this.arrowDrawable);
            MethodBeat.o(64683);
        }
    }

    /**
     * The null check on paths always succeeds here, since fields start as null. The drawable is
     * loaded once and shared by every holder.
     */
    public GroupPathAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        MethodBeat.i(64671);
        this.context = context;
        if (this.paths == null) {
            this.paths = new ArrayList<>();
        }
        this.layoutManager = linearLayoutManager;
        this.arrowDrawable = context.getResources().getDrawable(R.mipmap.fk);
        MethodBeat.o(64671);
    }

    /**
     * Null is treated as an empty path. The list contents are copied into the adapter's own list,
     * so later changes to the caller's list are not seen.
     */
    public void setPaths(List<String> list) {
        MethodBeat.i(64672);
        if (list == null) {
            list = new ArrayList<>();
        }
        this.paths.clear();
        this.paths.addAll(list);
        notifyDataSetChanged();
        // Scrolls to the last segment so the deepest level stays visible. For an empty list this
        // passes -1.
        this.layoutManager.scrollToPosition(list.size() - 1);
        MethodBeat.o(64672);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        MethodBeat.i(64673);
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.z4, viewGroup, false));
        MethodBeat.o(64673);
        return itemViewHolder;
    }

    public void bindItemViewHolder(ItemViewHolder itemViewHolder, final int i) {
        MethodBeat.i(64674);
        TextPaint paint = itemViewHolder.titleView.getPaint();
        // The last path segment is shown in bold and without an arrow
        if (itemViewHolder.getAdapterPosition() == this.paths.size() - 1) {
            itemViewHolder.titleView.setText(this.paths.get(i));
            itemViewHolder.arrowView.setVisibility(View.GONE);
            paint.setFakeBoldText(true);
        } else {
            itemViewHolder.titleView.setText(this.paths.get(i));
            itemViewHolder.arrowView.setVisibility(View.VISIBLE);
            paint.setFakeBoldText(false);
        }
        // The click reports the bind-time position i. A new listener replaces the old one on every
        // bind.
        itemViewHolder.titleView.setOnClickListener(view -> onTitleClick(i, view));
        MethodBeat.o(64674);
    }

    private void onTitleClick(int i, View view) {
        MethodBeat.i(64678);
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(view, i);
        }
        MethodBeat.o(64678);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(64675);
        // The null guard keeps the count at 0 even if this is called before the list exists.
        int size = this.paths != null ? this.paths.size() : 0;
        MethodBeat.o(64675);
        return size;
    }
}
