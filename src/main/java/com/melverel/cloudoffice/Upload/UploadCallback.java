package com.melverel.cloudoffice.Upload;

/*
 * 上传信息回调
 * **/
public interface UploadCallback {
    /**
     * Receives upload results; the meaning of the extra values depends on flag, and the array may
     * be empty.
     */
    void dispalyResult(int flag, Object... infomation);
}
