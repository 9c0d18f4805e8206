package com.melverel.cloudoffice.plugin.gallery.album.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumFolder;
import com.melverel.cloudoffice.plugin.gallery.album.model.IndexedPhoto;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid adapter for picking local photos and videos. Selection is keyed by path in selectedMap,
 * with selectedList holding the pick order. positionMap maps a path to its index in the list
 * passed to refresh, so the camera item is not counted in it.
 */
public class LocalAlbumAdapter extends RecyclerView.Adapter<LocalAlbumAdapter.ViewHolder> {

    private final static String CAMERA_TAG = "LocalAlbumAdapter_Camera";

    private List<LocalPhoto> items;
    private Map<String, LocalPhoto> selectedMap;
    private List<IndexedPhoto> selectedList;
    private Map<String, Integer> positionMap;

    private Context context;
    private LayoutInflater inflater;

    private int mode;
    private int maxCount;
    /*
     * 最大附件大小，小于0不限制
     */
    private long sizeLimit;
    private long originalSizeLimit = -1;//查看缩略图,原图

    private boolean originalMode;//是否是原图模式

    private int imageSize;

    private AlbumFolder currentDir;
    private boolean showCamera; // 是否展示拍摄，即使展开了也只在这里展示，单独的相册别展示
    private int pickType;

    private OnItemActionListener listener;

    /**
     * The photos in selectedLocalPhoto are restored without size or count checks, and their
     * original flags are left as they are.
     */
    public LocalAlbumAdapter(Context context, int mode, int maxCount, long sizeLimit, long originalSizeLimit, List<LocalPhoto> selectedLocalPhoto, int imageSize, int pickType, boolean showCamera) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<LocalPhoto>();
        this.selectedMap = new LinkedHashMap<>();
        this.selectedList = new ArrayList<IndexedPhoto>();
        this.positionMap = new HashMap<>();
        this.mode = mode;
        this.maxCount = maxCount;
        this.sizeLimit = sizeLimit;
        this.originalSizeLimit = originalSizeLimit;
        this.imageSize = imageSize;
        this.pickType = pickType;
        this.showCamera = showCamera;
        restoreSelection(selectedLocalPhoto);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list keeps the old items and skips the notify, but positionMap and currentDir are
     * still reset. Lookups then fail until a non-null refresh.
     */
    public void refresh(List<LocalPhoto> newItems, AlbumFolder albumFolder) {
        this.positionMap.clear();
        this.currentDir = albumFolder;
        boolean showCamera = shouldShowCamera();
        if (newItems != null) {
            items.clear();
            // The camera tile always goes at index 0, so adapter positions are shifted by one.
            // indexOfItem and getItemsWithoutCamera rely on this.
            if (showCamera) {// 是否展示拍摄
                this.items.add(createCameraItem());
            }
            this.items.addAll(newItems);

            // The indices stored here leave out the camera tile; indexOfItem adds the one back.
            for (int i = 0; i < newItems.size(); i++) {
                positionMap.put(newItems.get(i).path, i);
            }

            notifyDataSetChanged();
        }
    }


    public void setOriginalSizeLimit(long originalSizeLimit) {
        this.originalSizeLimit = originalSizeLimit;
    }

    public void setOriginalMode(boolean originalMode) {
        this.originalMode = originalMode;
    }

    private void restoreSelection(List<LocalPhoto> selectedLocalPhotoItems) {
        if (selectedLocalPhotoItems == null || selectedLocalPhotoItems.isEmpty()) {
            return;
        }
        for (LocalPhoto localPhotoItem : selectedLocalPhotoItems) {
            this.createSelection(localPhotoItem, false);
        }
    }

    private LocalPhoto createCameraItem() {
        return LocalPhoto.createVirtual(CAMERA_TAG);
    }

    public boolean isCameraItem(LocalPhoto localPhoto) {
        return localPhoto != null && localPhoto.isVirtual()
                && CAMERA_TAG.equals(localPhoto.getVirtualTag());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.act, parent, false);
        return new ViewHolder(v, imageSize);
    }

    /**
     * Gives MM:SS under an hour and HH:MM:SS up to 99 hours, and anything longer is clamped. For
     * example, 3725 seconds gives "01:02:05", and 59 seconds gives "00:59".
     */
    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        } else if (seconds / 60 < 60) {
            int minutes = seconds / 60;
            seconds = seconds % 60;
            return twoDigits(minutes) + ":" + twoDigits(seconds);
        } else {
            int hours = (seconds / 60) / 60;
            if (hours <= 99) {
                int minutes = (seconds / 60) % 60;
                seconds = seconds - (hours * 3600) - (minutes * 60);
                return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
            } else {
                return "99:59:59";
            }
        }
    }

    /**
     * Pads only 0 to 9. A negative value is returned without padding.
     */
    public static String twoDigits(int point) {
        String str = "";
        if (point >= 0 && point < 10) {
            str = "0" + Integer.toString(point);
        } else {
            str = "" + point;
        }
        return str;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LocalPhoto localPhotoItem = this.items.get(position);
        // A mimeType of 2 marks a video. The duration is in milliseconds and is truncated to whole
        // seconds.
        if (localPhotoItem.mimeType == 2) {// 视频显示时长
            long duration = localPhotoItem.duration;
            int dur = (int) (duration / 1000);
            holder.durationView.setText(formatDuration(dur));
            holder.durationView.setVisibility(View.VISIBLE);
        } else {
            holder.durationView.setVisibility(View.GONE);
        }
        if (isCameraItem(localPhotoItem)) {
            GlideApp.with(context).asBitmap().load(R.mipmap.fs)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .signature(new ObjectKey("1"))
                    .placeholder(R.drawable.a35)
                    .override(imageSize, imageSize)
                    .into(holder.thumbView);
        } else {
            String currentImageSource = localPhotoItem.path;
            GlideApp.with(context).asBitmap().load(currentImageSource).placeholder(R.drawable.a35).override(imageSize, imageSize).into(holder.thumbView);
        }
        bindSelectionOrder(holder, localPhotoItem);
        // The per-item check box is shown only in mode 0, and never on the camera tile.
        if (isSingleChoice()) {
            if (isCameraItem(localPhotoItem)) {
                holder.checkView.setVisibility(View.GONE);
                holder.checkView.setOnClickListener(null);
            } else {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.checkView.setOnClickListener((view) -> onCheckClick(localPhotoItem, holder, position, view));
                holder.setPickChecked(isSelected(localPhotoItem));
            }
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.checkView.setOnClickListener(null);
        }
        holder.thumbView.setOnClickListener((view) -> onItemClick(localPhotoItem, holder, position, view));
        holder.setGifVisible(localPhotoItem.isGif());
    }

    /**
     * A tap either toggles off an existing pick or tries to add one. Files that are missing or
     * empty are refused with a toast before any limit checks run. If the file check throws, the
     * error is printed and selection still goes ahead.
     */
    private void onCheckClick(LocalPhoto localPhotoItem, ViewHolder holder, int position, View view) {
        if (isSelected(localPhotoItem)) {
            boolean changed = removeSelection(localPhotoItem);
            if (changed) {
                holder.setPickChecked(false);
                bindSelectionOrder(holder, localPhotoItem);
                if (listener != null) {
                    listener.onItemChecked(holder, localPhotoItem, position, false);
                }
            }
        } else {
            try {
                File f = new File(localPhotoItem.getPath());
                if (!f.exists() || f.length() <= 0) {
                    ToastUtils.show(context, YYWCloudOfficeApplication.getInstance().getString(R.string.b5e));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean changed = trySelectItem(localPhotoItem, true);
            if (changed) {
                holder.setPickChecked(true);
                bindSelectionOrder(holder, localPhotoItem);
                if (listener != null) {
                    listener.onItemChecked(holder, localPhotoItem, position, true);
                }
            }
        }
    }

    /**
     * Tapping the camera is refused when the selection is already full, because a new capture
     * would take one more slot.
     */
    private void onItemClick(LocalPhoto localPhotoItem, ViewHolder holder, int position, View view) {
        if (isCameraItem(localPhotoItem) && this.exceedsMax(this.selectedCount() + 1)) {
            if (listener != null) {
                listener.onMaxReached(maxCount);
            }
        } else {
            if (listener != null) {
                listener.onItemClicked(holder, localPhotoItem, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Unlike trySelectItem, this public form tells the listener with a null holder and redraws the
     * row. Items that are not in the current list are ignored.
     */
    public boolean selectItem(LocalPhoto localPhotoItem, boolean notify) {
        if (localPhotoItem == null) {
            return false;
        }
        final int position = indexOfItem(localPhotoItem);
        if (position < 0 || position >= items.size()) {
            return false;
        }
        boolean b = trySelectItem(localPhotoItem, notify);
        if (b) {
            if (listener != null) {
                listener.onItemChecked(null, localPhotoItem, position, true);
            }
            notifyItemChanged(position);
            return true;
        }
        return false;
    }

    private boolean trySelectItem(LocalPhoto localPhotoItem, boolean notify) {
        if (localPhotoItem == null) {
            return false;
        }
        final int position = indexOfItem(localPhotoItem);
        if (position < 0 || position >= items.size()) {
            return false;
        }
        return addSelection(localPhotoItem, notify);
    }

    /**
     * The listener is given checked=true here even though this removes a pick.
     */
    public boolean unselectItem(LocalPhoto localPhotoItem) {
        final int position = indexOfItem(localPhotoItem);
        if (position < 0 || position >= items.size()) {
            return false;
        }
        boolean b = removeItemIfSelected(localPhotoItem);
        if (b) {
            if (listener != null) {
                listener.onItemChecked(null, localPhotoItem, position, true);
            }
            notifyItemChanged(position);
            return true;
        }
        return false;
    }

    private boolean removeItemIfSelected(LocalPhoto localPhotoItem) {
        if (localPhotoItem == null) {
            return false;
        }
        final int position = indexOfItem(localPhotoItem);
        if (position < 0 || position >= items.size()) {
            return false;
        }
        return removeSelection(localPhotoItem);
    }

    /**
     * Returns the adapter position, with the camera offset added, or -1 when the path was not in
     * the last refresh.
     */
    private int indexOfItem(LocalPhoto localPhotoItem) {
        if (localPhotoItem == null) {
            return -1;
        }
        if (!positionMap.containsKey(localPhotoItem.path)) {
            return -1;
        }

        int itemPosition = this.positionMap.get(localPhotoItem.path);

        if (shouldShowCamera()) {
            itemPosition += 1;
        }
        return itemPosition;
    }

    public int selectedCount() {
        return this.selectedMap.size();
    }

    /**
     * A null path counts nothing, while an empty path counts every selection.
     */
    public int countMatching(String path) {
        if (path == null) {
            return 0;
        }
        if ("".equals(path)) {
            return this.selectedCount();
        }

        int count = 0;
        for (Map.Entry<String, LocalPhoto> entry : this.selectedMap.entrySet()) {
            if (entry.getValue().isUnderPath(path)) {
                count += 1;
            }
        }
        return count;
    }

    public boolean isAlbumLoaded() {
        return this.currentDir != null && this.currentDir.isAllFolder();
    }

    public boolean shouldShowCamera() {
        return showCamera && isAlbumLoaded() && (pickType == 1 || pickType == 5);
    }

    /**
     * Returns a copy of the items, so the caller may change it freely.
     */
    public List<LocalPhoto> getItemsWithoutCamera() {
        List<LocalPhoto> localFiles = new ArrayList<>();
        localFiles.addAll(this.items);
        if (localFiles.size() > 0 && isCameraItem(localFiles.get(0))) {
            localFiles.remove(0);
        }
        return localFiles;
    }

    /**
     * Drops only items over sizeLimit. Count limits, the original-size limit and items already
     * picked are not taken into account.
     */
    public List<LocalPhoto> getSelectableItems() {
        List<LocalPhoto> selectedFiles = new ArrayList<>();
        List<LocalPhoto> unSelectedFiles = new ArrayList<>();
        selectedFiles.addAll(this.items);
        if (selectedFiles.size() > 0) {
            for (LocalPhoto item : selectedFiles) {
                if (exceedsSizeLimit(item)) {
                    unSelectedFiles.add(item);
                }
            }
            selectedFiles.removeAll(unSelectedFiles);
        }
        return selectedFiles;
    }

    public List<LocalPhoto> getSelectedItems() {
        List<LocalPhoto> selectedFiles = new ArrayList<LocalPhoto>();
        for (Map.Entry<String, LocalPhoto> entry : this.selectedMap.entrySet()) {
            selectedFiles.add(entry.getValue());
        }
        return selectedFiles;
    }

    /**
     * 获取总大小
     *
     * @return
     */
    public long getTotalSize() {
        long totalSize = 0;
        for (Map.Entry<String, LocalPhoto> entry : this.selectedMap.entrySet()) {
            totalSize += entry.getValue().getSize();
        }
        return totalSize;
    }

    /**
     * A negative limit means no limit, so nothing is removed. Each removal renumbers the later
     * picks before the iterator drops the map entry.
     */
    public boolean removeOversized(long limit) {
        if (limit < 0) {
            return false;
        }
        final int oldSelectedCount = selectedCount();
        Iterator<Map.Entry<String, LocalPhoto>> iterator = selectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            LocalPhoto selected = iterator.next().getValue();
            if (selected.size > limit) {
                // This must run while the entry is still in selectedList so that the renumbering
                // can find its index.
                removeAndRefresh(selected);
                iterator.remove();
            }
        }
        if (oldSelectedCount != selectedCount()) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }


    public void updateOriginalFlags(boolean isOriginal, long originalSizeLimit) {
        for (Map.Entry<String, LocalPhoto> entry : this.selectedMap.entrySet()) {
            setOriginalFlag(entry.getValue(), isOriginal, originalSizeLimit);
        }
    }

    /**
     * The space left is checked again for each item, so only picks up to maxCount are made, in
     * list order. No per-item callbacks are sent.
     */
    public void selectAll() {
        for (LocalPhoto localPhotoItem : this.items) {
            if (canSelectNew(localPhotoItem)) {
                trySelectItem(localPhotoItem, false);
            }
        }
        this.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectAllChanged(true);
        }
    }

    public void clearSelection() {
        this.selectedMap.clear();
        this.selectedList.clear();
        this.notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectAllChanged(false);
        }
    }

    /**
     * 设置是否原图状态
     *
     * @param isOriginal
     * @param originalSizeLimit
     */
    private void setOriginalFlag(LocalPhoto item, boolean isOriginal, long originalSizeLimit) {
        // When original mode is on, a photo larger than the original limit is sent as
        // non-original. A negative limit means every photo counts as original.
        if (isOriginal) {//原图状态
            item.original = originalSizeLimit < 0
                    || (originalSizeLimit >= 0 && item.getSize() <= originalSizeLimit);//指定原图时超过限制，按非原图方式发送
        } else {
            item.original = false;
        }
        System.out.println("updateOriginShow->" + isOriginal);
    }

    private boolean isSingleChoice() {
        return this.mode == 0;
    }

    /**
     * A negative maxCount means there is no cap.
     */
    private boolean exceedsMax(int newCount) {
        return this.maxCount >= 0 && newCount > this.maxCount;
    }

    private boolean exceedsSizeLimit(LocalPhoto localPhoto) {
        return this.sizeLimit >= 0 && localPhoto != null && localPhoto.getSize() > this.sizeLimit * 1;
    }

    private boolean exceedsOriginalLimit(LocalPhoto localPhoto) {
        return this.originalSizeLimit >= 0 && localPhoto != null && localPhoto.getSize() > this.originalSizeLimit * 1;
    }

    /**
     * Checks run in this order: count, then size, then original size. Only the first failure is
     * reported, and only when notify is true. A path that is already selected gives false with no
     * callback.
     */
    private boolean addSelection(LocalPhoto localPhoto, boolean notify) {
        boolean added = false;
        IndexedPhoto selectedPhoto = null;
        int oldSelectedCount = this.selectedCount();
        if (this.exceedsMax(oldSelectedCount + 1)) {
            if (notify && listener != null) {
                listener.onMaxReached(maxCount);
            }
        } else if (this.exceedsSizeLimit(localPhoto)) {
            if (notify && listener != null) {
                listener.onOversize(localPhoto, sizeLimit);
            }
        } else if (this.exceedsOriginalLimit(localPhoto)) {
            if (notify && listener != null) {
                listener.onOriginalOversize(localPhoto, originalSizeLimit);
            }
        } else {
            selectedPhoto = this.createSelection(localPhoto, true);
        }
        added = selectedPhoto != null;
        return added;
    }

    /**
     * The pick is recorded in both selectedMap and selectedList. Its index is its 0-based place in
     * the pick order. Duplicates by path give null.
     */
    private IndexedPhoto createSelection(LocalPhoto localPhoto, boolean defaultOriginFlag) {
        if (localPhoto == null) {
            return null;
        }
        if (!this.selectedMap.containsKey(localPhoto.path)) {
            if (defaultOriginFlag) {
                if (originalMode) {
                    this.setOriginalFlag(localPhoto, true, originalSizeLimit);
                } else {
                    this.setOriginalFlag(localPhoto, false, originalSizeLimit);
                }
            }
            this.selectedMap.put(localPhoto.path, localPhoto);
            IndexedPhoto indexedPhoto = IndexedPhoto.create(this.selectedList.size(), localPhoto);
            this.selectedList.add(indexedPhoto);
            return indexedPhoto;
        }
        return null;
    }

    private boolean removeSelection(LocalPhoto localPhoto) {
        if (localPhoto == null) {
            return false;
        }
        boolean removed = false;
        if (this.selectedMap.containsKey(localPhoto.path)) {
            this.selectedMap.remove(localPhoto.path);
            this.removeAndRefresh(localPhoto);
            removed = true;
        }
        return removed;
    }

    /**
     * Renumbers every later pick down by one and redraws those rows and the removed row. For
     * example, removing pick 1 of [0,1,2] makes the old 2 become 1.
     */
    private void removeAndRefresh(LocalPhoto localPhoto) {
        final int index = indexOfPath(localPhoto.path);
        List<Integer> optimizedUpdatingNumbers = new ArrayList<>();
        optimizedUpdatingNumbers.add(this.indexOfItem(localPhoto));
        for (int i = index + 1; i < this.selectedList.size(); i += 1) {
            IndexedPhoto indexedPhoto = this.selectedList.get(i);
            if (indexedPhoto.getIndex() >= 0) {
                indexedPhoto.setIndex(i - 1);
            }
            optimizedUpdatingNumbers.add(this.indexOfItem(indexedPhoto.getPhoto()));
        }
        // The removal comes after the loop, so the loop still sees the old list. Starting it at
        // index+1 skips the entry being removed.
        if (index >= 0 && index < this.selectedList.size()) {
            this.selectedList.remove(index);
        }
        for (Integer itemPosition : optimizedUpdatingNumbers) {
            this.notifyItemChanged(itemPosition);
        }
    }

    private int indexOfPath(String path) {
        int index = -1;
        IndexedPhoto indexedPhoto = this.findSelectedByPath(path);
        if (indexedPhoto != null) {
            index = indexedPhoto.getIndex();
        }
        return index;
    }

    private IndexedPhoto findSelectedByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        for (IndexedPhoto indexedPhoto : this.selectedList) {
            if (path.equals(indexedPhoto.getPath())) {
                return indexedPhoto;
            }
        }
        return null;
    }

    /**
     * Shows the pick number for selected items and clears it for others. An index below 0 counts
     * as not numbered.
     */
    private void bindSelectionOrder(ViewHolder holder, LocalPhoto localPhoto) {
        IndexedPhoto indexedPhoto = this.findSelectedByPath(localPhoto.path);
        if (indexedPhoto == null) {
            holder.onPathChanged(null);
            return;
        }
        if (indexedPhoto.getIndex() >= 0) {
            holder.onPositionChanged(indexedPhoto.getDisplayIndex());
        } else {
            holder.onPathChanged(null);
        }
    }

    private boolean isSelected(LocalPhoto localPhoto) {
        return localPhoto != null && this.selectedMap.containsKey(localPhoto.path);
    }

    private boolean canSelectNew(LocalPhoto localPhoto) {
        return !this.isSelected(localPhoto) && !this.exceedsMax(this.selectedCount() + 1)
                && !this.exceedsSizeLimit(localPhoto) && !this.exceedsOriginalLimit(localPhoto);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView durationView;
        public ImageView thumbView;
        public View checkView;
        private TextView pickCountView;
        private ThemeCheckView pickCheckView;
        private ImageView gifTagView;

        public ViewHolder(View itemView, int imageSize) {
            super(itemView);
            this.durationView = (TextView) itemView.findViewById(R.id.time_view);
            this.thumbView = (ImageView) itemView.findViewById(R.id.image);
            this.checkView = itemView.findViewById(R.id.check);
            this.pickCountView = (TextView) itemView.findViewById(R.id.pick_count);
            pickCheckView = (ThemeCheckView) itemView.findViewById(R.id.pick_check);
            this.gifTagView = itemView.findViewById(R.id.tagGif);

            ViewGroup.LayoutParams thumbParams = this.thumbView.getLayoutParams();
            thumbParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            thumbParams.height = imageSize;

            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = imageSize;
        }

        public void setPickChecked(boolean check) {
            pickCheckView.setChecked(check);
        }

        public void setGifVisible(boolean visible) {
            if (visible) {
                gifTagView.setVisibility(View.VISIBLE);
            } else {
                gifTagView.setVisibility(View.GONE);
            }
        }


        public void onPositionChanged(int position) {
        }

        public void onPathChanged(String path) {
        }

    }

    public interface OnItemActionListener {

        public void onMaxReached(int max);

        public void onOversize(LocalPhoto selected, long size);

        public void onOriginalOversize(LocalPhoto selected, long size);

        public void onSelectAllChanged(boolean isSelectAll);

        public void onItemClicked(ViewHolder holder, LocalPhoto localPhoto, int position);

        public void onItemChecked(ViewHolder holder, LocalPhoto localPhoto, int position, boolean checked);

    }
}
