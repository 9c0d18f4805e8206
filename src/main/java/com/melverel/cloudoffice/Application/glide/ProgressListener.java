package com.melverel.cloudoffice.Application.glide;

/**
 * 图片下载进度，progress 为 0 到 100 的百分比
 */
public interface ProgressListener {

    void onProgress(int progress);
}
