package com.melverel.cloudoffice.UI.File.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.menu.MenuItem2;
import com.melverel.cloudoffice.View.RedCircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid or list of file operation menu items, each with an icon, a title and a red badge.
 */
public class FileOptMenuAdapter extends RecyclerView.Adapter {

    private List<MenuItem2> menuItems = new ArrayList<>();

    private Context context;

    private OnMenuItemClickListener listener;

    /**
     * A null list leaves the adapter empty; otherwise the items are copied into a list the adapter
     * owns.
     */
    public FileOptMenuAdapter(List<? extends MenuItem2> items, Context context) {
        MethodBeat.i(49054);
        if (items != null) {
            menuItems.clear();
            menuItems.addAll(items);
        }
        this.context = context;
        MethodBeat.o(49054);
    }

    /**
     * A null list keeps the current items but still triggers a refresh.
     */
    public void replaceItems(List<? extends MenuItem2> items) {
        MethodBeat.i(49055);
        if (items != null) {
            menuItems.clear();
            menuItems.addAll(items);
        }
        notifyDataSetChanged();
        MethodBeat.o(49055);
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position is used as the id, so ids are not stable when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(49060);
        ViewHolder viewHolder = createMenuHolder(parent, viewType);
        MethodBeat.o(49060);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodBeat.i(49059);
        bindMenuHolder((ViewHolder) holder, position);
        MethodBeat.o(49059);
    }


    public ViewHolder createMenuHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(49056);
        // Inflated with a null parent, so the layout params of the item root are not applied by
        // the RecyclerView parent.
        @SuppressLint("InflateParams") ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.abq, null));
        MethodBeat.o(49056);
        return viewHolder;
    }

    public void bindMenuHolder(ViewHolder holder, final int position) {
        MethodBeat.i(49057);
        MenuItem2 item = menuItems.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.nameView.setText(item.getTitle());
        // The badge is shown for any count of 1 or more, but has text only from 2 up: a count of 1
        // is a plain dot.
        holder.badge.setVisibility(item.getBadgeCount() > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped, so 150 shows as "99".
        if (item.getBadgeCount() > 99) {
            holder.badge.setText("99");
        } else if (item.getBadgeCount() > 1) {
            holder.badge.setText(item.getBadgeCount() + "");
        } else {
            holder.badge.setText("");
        }
        // The item is stored on the view so that click handling can read it back from the view.
        holder.itemView.setTag(R.id.tag_first, item);
        holder.itemView.setOnClickListener(view -> onMenuItemClick(position, view));
        MethodBeat.o(49057);
    }

    /**
     * This does nothing when no listener is set.
     */
    private void onMenuItemClick(int position, View view) {
        MethodBeat.i(49061);
        com.annimon.stream.Optional.ofNullable(listener).ifPresent(l -> l.onMenuItemClick(view, position));
        MethodBeat.o(49061);
    }

    @Override
    public int getItemCount() {
        MethodBeat.i(49058);
        int i = menuItems.size();
        MethodBeat.o(49058);
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public RedCircleView badge;
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            MethodBeat.i(48691);
            icon = (ImageView) view.findViewById(R.id.icon);
            badge = (RedCircleView) view.findViewById(R.id.tv_cirlce);
            nameView = (TextView) view.findViewById(R.id.name);
            MethodBeat.o(48691);
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View view, int position);
    }
}
