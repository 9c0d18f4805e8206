package com.melverel.cloudoffice.plugin.gallery.album.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.List;

/**
 * Description
 * 选择参数
 */
public class ChoiceParams implements Serializable {

    /**
     * 1 is single choice and 0 multi choice, as read by AlbumGroup; the default 0 means multi
     * choice.
     */
    private int choiceMode;

    /**
     * 单选还是多选最大限制
     */
    private int limit = -1;

    /**
     * 最小尺寸
     */
    private long minSize = -1;

    /**
     * 最大尺寸
     */
    private long maxSize = -1;

    /**
     * 最大数量
     */
    private int maxCount;

    /**
     * 最小数量
     */
    private int minCount;

    /**
     * 已经选择的列表
     */
    @Deprecated
    private PhotoList photoList;

    /**
     * 使用PhotoList
     */
    private List<LocalPhoto> photos;

    /**
     * 是否可以裁剪
     */
    private boolean cropEnabled;

    /**
     * 是否显示拍照
     */
    private boolean showCamera = true;

    /**
     * 显示的列数
     */
    private int spanCount = 1;

    /**
     * 是否显示 图片预览
     */
    private boolean showPreview = true;

    /**
     * 回调需要携带参数sign
     */
    private String sign;

    public int getChoiceMode() {
        return choiceMode;
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getMinSize() {
        return minSize;
    }

    public void setMinSize(long minSize) {
        this.minSize = minSize;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    @Deprecated
    public PhotoList getPhotoList() {
        return photoList;
    }


    public List<LocalPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<LocalPhoto> photos) {
        this.photos = photos;
    }

    public boolean hasPhotos() {
        MethodBeat.i(90881);
        boolean hasPhotos = this.photos != null && !photos.isEmpty();
        MethodBeat.o(90881);
        return hasPhotos;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * A null argument leaves everything unchanged. The photo list and PhotoList are shared with
     * the source, not copied.
     */
    public void copyFrom(ChoiceParams params) {
        MethodBeat.i(90882);
        if (params == null) {
            MethodBeat.o(90882);
            return;
        }
        this.choiceMode = params.getChoiceMode();
        this.limit = params.getLimit();
        this.minSize = params.getMinSize();
        this.maxSize = params.getMaxSize();
        this.photoList = params.getPhotoList();
        this.maxCount = params.getMaxCount();
        this.minCount = params.getMinCount();
        this.cropEnabled = params.isCropEnabled();
        this.showCamera = params.isShowCamera();
        this.spanCount = params.getSpanCount();
        // Both lists now point at the same objects, so edits through one object show in the other.
        this.photos = params.getPhotos();
        this.showPreview = params.isShowPreview();
        this.sign = params.getSign();
        this.mediaType = params.getMediaType();
        this.maxTotalFileSize = params.getMaxTotalFileSize();
        this.originalEnabled = params.isOriginalEnabled();
        this.option = params.getOption();
        this.sendTitle = params.getSendTitle();
        this.cropWidth = params.getCropWidth();
        this.cropHeight = params.getCropHeight();
        MethodBeat.o(90882);
    }

    /**
     * What the album lists: 1 pictures (the default), 2 videos, 4 audio, 5 pictures and videos.
     */
    private int mediaType = 1;

    /**
     * Size limit of an original (uncompressed) picture; -1 means none.
     */
    private long maxTotalFileSize = -1;

    /**
     * Whether the "original picture" switch is offered.
     */
    private boolean originalEnabled = true;

    /**
     * What a tap on a picture does: 0 selects it, 1 previews it, 2 crops it.
     */
    private int option;

    private String sendTitle;
    private int cropWidth;
    private int cropHeight;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * The size limit of one file; the same as maxSize.
     */
    public long getMaxFileSize() {
        return maxSize;
    }

    public long getMaxTotalFileSize() {
        return maxTotalFileSize;
    }

    public void setMaxTotalFileSize(long maxTotalFileSize) {
        this.maxTotalFileSize = maxTotalFileSize;
    }

    public boolean isOriginalEnabled() {
        return originalEnabled;
    }

    public void setOriginalEnabled(boolean originalEnabled) {
        this.originalEnabled = originalEnabled;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getSendTitle() {
        return sendTitle;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropSize(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    /**
     * The pictures chosen before the album opened; the same list as getPhotos.
     */
    public List<LocalPhoto> getSelectedItems() {
        return photos;
    }
}
