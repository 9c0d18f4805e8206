package com.melverel.cloudoffice.UI.News.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview adapter for picture preview
 */

public class PictureChoicePreviewAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<AlbumItem> items;
    private LayoutInflater inflater;

    private OnPreviewClickListener listener;

    public PictureChoicePreviewAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public void setListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and keeps the current items; a non-null list is copied in, so later
     * changes to the caller's list do not reach the adapter.
     */
    public void replaceItems(List<AlbumItem> items) {
        if (null != items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * An out-of-range position is caught and only logged, leaving the list and the display
     * unchanged.
     */
    public void removeItem(int position) {
        try {
            items.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View item = inflater.inflate(R.layout.aer, parent, false);
        return new ViewHolder(item);

    }

    public void bindHolder(ViewHolder holder, int position) {
        AlbumItem item = items.get(position);

        // Every bind starts a new load into the same ImageView, so a recycled holder shows the
        // placeholder until this item's image arrives.
        GlideApp.with(context).asBitmap().load(item.getSourcePath()).placeholder(R.drawable.a35).into(holder.image);
        holder.itemView.setOnClickListener(view -> dispatchClick(holder, item, view));

    }


    /**
     * The position passed on is read from the holder when clicked, not the one captured at bind
     * time, so it reflects any later removals.
     */
    private void dispatchClick(ViewHolder holder, AlbumItem item, View view) {
        if (null != listener) {
            listener.onPreviewClick(holder, item, holder.getLayoutPosition());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns the live backing list; changing it bypasses the change notifications.
     */
    public List<AlbumItem> getItems() {
        return items;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.delete_btn);
        }
    }


    public interface OnPreviewClickListener {

        void onPreviewClick(ViewHolder holder, AlbumItem item, int position);

    }
}
