package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;
import com.melverel.cloudoffice.Util.ImageLoader;

/**
 * description: 照片列表适配器
 */
public class PhotoAdapter extends BaseListAdapter<AlbumItem> {

    String albumId;
    private RemoveListener removeListener;

    public PhotoAdapter(Context context, String albumId) {
        super(context);
        this.albumId = albumId;

    }

    public void setOnRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(81132);
        ImageView imageView = (ImageView) holder.findView(R.id.drawee_view);
        ImageView removeBtn = (ImageView) holder.findView(R.id.iv_delete_btn);
        AlbumItem item = getItem(position);
        String url;
        // Local-device items are plain paths and need the file scheme prefix to load; other
        // sources are used as given.
        if (TextUtils.equals(item.getSourceTag(), "album_local_device")) {
            url = "file://" + item.getSourcePath();
        } else {
            url = item.getSourcePath();
        }

        ImageLoader.loadImage(context, url, imageView);
        // The position is captured at bind time; after a removal, rows must be rebound before
        // another delete or the wrong index is removed.
        removeBtn.setOnClickListener(v -> removeItem(position, v));
        MethodBeat.o(81132);
        return convertView;
    }

    private void removeItem(int position, View v) {
        MethodBeat.i(81134);
        // The item is removed before the listener runs, so the listener sees the shortened list.
        removeItemAt(position);
        if (removeListener != null) {
            removeListener.onRemove(v, position);
        }
        MethodBeat.o(81134);
    }

    public String getAlbumId() {
        return albumId;
    }

    /**
     * Returns null when empty. The group takes its tag from the first item only, assuming all
     * items share one source.
     */
    public AlbumGroup buildAlbum() {
        MethodBeat.i(81133);
        if (getCount() == 0) {
            MethodBeat.o(81133);
            return null;
        }
        AlbumGroup group = new AlbumGroup(getItem(0).getSourceTag());
        group.setAlbums(getItems());
        MethodBeat.o(81133);
        return group;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a37;
    }

    public interface RemoveListener {
        void onRemove(View view, int position);
    }
}
