package com.melverel.cloudoffice.plugin.gallery.album.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists album folders for switching the photo grid. The whole list is replaced on each update.
 */
public class LocalAlbumDirAdapter extends RecyclerView.Adapter<LocalAlbumDirAdapter.ViewHolder> {

    private List<AlbumFolder> albums;

    private Context context;
    private LayoutInflater inflater;

    private OnDirClickListener listener;

    public LocalAlbumDirAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.albums = new ArrayList<AlbumFolder>();
    }

    /**
     * A null list is ignored, so the current folders stay on screen.
     */
    public void updateAlbums(List<AlbumFolder> albums) {
        if (albums != null) {
            this.albums.clear();
            this.albums.addAll(albums);
            notifyDataSetChanged();
        }
    }

    public void setOnDirClickListener(OnDirClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.acs, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AlbumFolder ad = this.albums.get(position);
        Logger.log((Object) ("LocalAlbumDirAdapter onBindViewHolder name=" + ad.name));
        // Empty names and the literal text "null" are shown as "0".
        if (TextUtils.isEmpty(ad.name) || "null".equals(ad.name)) {
            holder.nameView.setText("0");
        } else {
            holder.nameView.setText(ad.name);
        }
        holder.countView.setText(String.valueOf(ad.count));

        GlideApp.with(context).asBitmap().load(ad.coverPath).placeholder(R.drawable.a35).into(holder.coverView);
        // The tick shows only on folders whose selected flag is set. The caller keeps that flag
        // current and calls update again.
        if (ad.selected) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener((view) -> onAlbumClick(holder, ad, position, view));
    }

    private void onAlbumClick(ViewHolder holder, AlbumFolder ad, int position, View view) {
        if (listener != null) {
            listener.onAlbumSelected(holder, ad, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;
        public View checkView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.coverView = (ImageView) itemView.findViewById(R.id.item_image);
            this.nameView = (TextView) itemView.findViewById(R.id.item_text);
            this.countView = (TextView) itemView.findViewById(R.id.item_count);
            this.checkView = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnDirClickListener {
        public void onAlbumSelected(ViewHolder holder, AlbumFolder af, int position);
    }
}
