package com.melverel.cloudoffice.Upload.oss.upload;

import com.melverel.cloudoffice.Upload.model2.UploadInfo;

import org.json.JSONException;

public interface Uploader {
    /**
     * 获取偏移量
     */
    public long getOffset();

    /**
     * 文件大小
     */
    public long getFileSize();


    /**
     * 设置偏移量
     */
    public void setOffset(long offset);


    /**
     * 上传相应结果
     */

    public UploadInfo upload() throws InterruptedException, JSONException;
    /**
     * Asks for an upload's status. fileContactType is passed through unchanged from
     * UploadTaskManager.queryInfo.
     */
    public UploadInfo query(int fileContactType) throws InterruptedException, JSONException;
    /**
     * 取消上传
     */
    public boolean cancel();

}
