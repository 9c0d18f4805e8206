/*
 * One row of the local file list: a folder or a file. The type and the image thumbnail url are
 * fixed at construction. Size, date and name are read from the File each time they are asked for.
 * The checked flag is the only mutable state, toggled by the list's click handling.
 */
package com.melverel.cloudoffice.Upload.model;

import android.text.TextUtils;

import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件管理器列表中的一项：本地文件夹（类型 0）或本地文件（类型 1）
 */
public class UploadFileItem {

    /**
     * 文件夹
     */
    public static final int TYPE_FOLDER = 0;
    /**
     * 文件
     */
    public static final int TYPE_FILE = 1;

    private final File file;
    private final int itemType;
    /**
     * 文件夹下的文件数
     */
    private final int fileCount;
    /**
     * 缩略图地址，本地图片为 file:// 地址，其余为空
     */
    private final String thumbnailUrl;
    private boolean checked;

    public UploadFileItem(File file, int fileCount) {
        this.file = file;
        // The type is fixed here; a path that later changes from file to folder keeps its first
        // type.
        this.itemType = file.isDirectory() ? TYPE_FOLDER : TYPE_FILE;
        this.fileCount = fileCount;
        this.thumbnailUrl = itemType == TYPE_FILE && MimeTypes.isImage(file.getName()) ? "file://" + file.getAbsolutePath() : null;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return file.getName();
    }

    public int getFileCount() {
        return fileCount;
    }

    /**
     * 大小和修改时间，例如 "1.5MB  2026-01-02 10:20"
     */
    public String getInfo() {
        // Formatted with the device's default locale and read live from the file, so a deleted
        // file shows size 0 and an epoch-based time.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        return ChannelInfo.formatFileSize(file.length()) + "  " + time;
    }

    /**
     * 文件夹图标，或按后缀名取的文件图标
     */
    public int getIconResId() {
        if (itemType == TYPE_FOLDER) {
            // Folders all share one icon, looked up with fixed arguments.
            return FileUtils.getFileIconByType(0, "", 0);
        }
        return FileUtils.getIconByExtension(file.getName());
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * 本地图片，缩略图从本地文件读取
     */
    public boolean isLocal() {
        // True exactly for image files, given how the constructor sets the url.
        return !TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.startsWith("file://");
    }

    /**
     * 缩略图为网络地址
     */
    public boolean isRemote() {
        return !TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.startsWith("http");
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Callers must keep FileManageActivity.selectedFiles in step with this flag.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
