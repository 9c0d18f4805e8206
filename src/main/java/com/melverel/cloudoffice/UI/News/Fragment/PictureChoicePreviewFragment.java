/*
 * Shows the chosen pictures as a horizontal strip built in code: a RecyclerView taking the spare
 * width, then an add button. Tapping a picture removes it and reports the new count, and the add
 * button fires every add callback of the listener in turn. newInstance stores the album both in a
 * field and in the arguments, so a recreated fragment can restore it. setAlbums and its aliases
 * change the shown items only once the view exists; before that the album field is what
 * onCreateView shows.
 */
package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.PictureChoicePreviewAdapter;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的横向预览条：点一张图把它移出所选，末尾的加号继续选图。
 * 视图建好之前数量类方法返回 -1，调用方此时以自己记下的数量为准。
 */
public class PictureChoicePreviewFragment extends Fragment {

    /**
     * 各页面按各自的叫法实现其中几个方法，其余保持空实现
     */
    public interface PictureChoiceListener {
        default void onPreviewAddClick() {
        }

        default void onAddPictureClick() {
        }

        default void onChooseImageRequested() {
        }

        default void onAddPicture() {
        }

        default void onPictureSelectionDone() {
        }

        /**
         * The count callbacks receive the count after the change, read back from the adapter.
         */
        default void onPictureCountChanged(int count) {
        }

        default void onPictureCountUpdated(int count) {
        }

        /**
         * Fired only when the count reaches zero.
         */
        default void onPictureChoiceHidden(int count) {
        }
    }

    private static final String KEY_ALBUM = "key_album_group";

    private PictureChoiceListener listener;
    private PictureChoicePreviewAdapter adapter;
    private AlbumGroup albumGroup;
    private AlbumItem currentItem;

    public static PictureChoicePreviewFragment newInstance(AlbumGroup albumGroup) {
        PictureChoicePreviewFragment fragment = new PictureChoicePreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ALBUM, albumGroup);
        fragment.setArguments(args);
        // Also kept in the field so the first onCreate need not read it back from the bundle.
        fragment.albumGroup = albumGroup;
        return fragment;
    }

    public void setListener(PictureChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field is null and the album is read back from the arguments.
        if (albumGroup == null && getArguments() != null) {
            albumGroup = getArguments().getParcelable(KEY_ALBUM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PictureChoicePreviewAdapter(context);
        // A tap on a row removes the picture at that adapter position.
        adapter.setListener((holder, item, position) -> removeAt(position));
        recyclerView.setAdapter(adapter);
        // Width 0 with weight 1 lets the list take all the room the add button leaves, while the
        // button keeps its own size.
        root.addView(recyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView add = new ImageView(context);
        add.setImageResource(R.drawable.a35);
        add.setOnClickListener(v -> notifyAddClick());
        root.addView(add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (albumGroup != null) {
            // Filled without notifyCount, so opening the strip reports no count change.
            adapter.replaceItems(albumGroup.getAlbums());
        }
        return root;
    }

    private void notifyAddClick() {
        if (listener == null) {
            return;
        }
        // All four are fired in turn; the ones a page leaves alone are empty defaults.
        listener.onPreviewAddClick();
        listener.onAddPictureClick();
        listener.onChooseImageRequested();
        listener.onAddPicture();
    }

    private void removeAt(int position) {
        // A position outside the adapter's range returns without change.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        currentItem = adapter.getItems().get(position);
        adapter.removeItem(position);
        notifyCount();
    }

    private void notifyCount() {
        if (listener == null) {
            return;
        }
        // Read after the removal: with 3 pictures, one tap reports 2.
        int count = getPictureCount();
        listener.onPictureCountChanged(count);
        listener.onPictureCountUpdated(count);
        // The hidden callback comes after the two count callbacks and only at zero.
        if (count == 0) {
            listener.onPictureChoiceHidden(count);
        }
    }

    /**
     * 最近一次被移出的图片
     */
    public AlbumItem getCurrentItem() {
        return currentItem;
    }

    public int getPictureCount() {
        return adapter == null ? -1 : adapter.getItemCount();
    }

    public int getSelectedCount() {
        return getPictureCount();
    }

    public int getPhotoCount() {
        return getPictureCount();
    }

    public List<AlbumItem> getAlbums() {
        if (adapter == null) {
            // Before the view exists the album's own list is copied; afterwards the adapter's
            // items are, which may differ after removals. Each call returns a new list, so
            // changing it leaves the strip alone.
            return albumGroup == null ? new ArrayList<>() : new ArrayList<>(albumGroup.getAlbums());
        }
        return new ArrayList<>(adapter.getItems());
    }

    public List<AlbumItem> getPictures() {
        return getAlbums();
    }

    public List<AlbumItem> getSelectedPhotos() {
        return getAlbums();
    }

    public void setAlbumGroup(AlbumGroup albumGroup) {
        this.albumGroup = albumGroup;
        // The field is set even without a view, so a later onCreateView shows this album.
        setAlbums(albumGroup == null ? null : albumGroup.getAlbums());
    }

    public void update(AlbumGroup albumGroup) {
        setAlbumGroup(albumGroup);
    }

    public void updateAlbum(AlbumGroup albumGroup) {
        setAlbumGroup(albumGroup);
    }

    public void setAlbums(List<AlbumItem> albums) {
        // Without a view nothing is applied here; onCreateView later shows albumGroup, which
        // setAlbumGroup updates but a direct setAlbums call does not.
        if (adapter != null) {
            // Null becomes an empty list, and the listener then hears the new count, including the
            // hidden callback at zero.
            adapter.replaceItems(albums == null ? new ArrayList<>() : albums);
            notifyCount();
        }
    }

    public void updatePhotos(List<AlbumItem> photos) {
        setAlbums(photos);
    }

    public void clear() {
        // Once the view exists this reports a count of 0, so onPictureChoiceHidden fires.
        setAlbums(new ArrayList<>());
    }

    public void clearPhotos() {
        clear();
    }
}
