/*
 * Builds an UploadInfo from the upload server's JSON reply. It reads state first and the error
 * message only on failure. The file fields are filled from the data object when it is present.
 */
package com.melverel.cloudoffice.Upload.response;

import com.melverel.cloudoffice.Upload.model2.UploadInfo;

import org.json.JSONObject;

/**
 * Reads the upload server's reply ({"state", "message", "data": {...}}) into an UploadInfo, with
 * the same fields as the other uploaders read.
 */
public class UploadInfoBuilder {

    public UploadInfo buildUploadInfo(JSONObject jsonObject) {
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setState(jsonObject.optBoolean("state"));
        // The message is read only when state is false or missing, so a successful reply leaves
        // the error message unset.
        if (!uploadInfo.getState()) {
            uploadInfo.setErrMsg(jsonObject.optString("message"));
        }
        // Without a data object only state and message are set; missing keys inside it give "" for
        // strings and 0 for numbers.
        JSONObject info = jsonObject.optJSONObject("data");
        if (info != null) {
            uploadInfo.setPickCode(info.optString("pick_code"));
            uploadInfo.setSha1(info.optString("sha1"));
            uploadInfo.setFileId(info.optString("file_id"));
            uploadInfo.setFileName(info.optString("file_name"));
            uploadInfo.setFileSize(info.optLong("file_size"));
            uploadInfo.setFilePtime(info.optLong("file_ptime"));
            uploadInfo.setThumbUrl(info.optString("thumb_url"));
            uploadInfo.setFileStatus(info.optInt("file_status"));
            uploadInfo.setSp(info.optInt("sp"));
            uploadInfo.setAid(info.optString("aid"));
            uploadInfo.setCid(info.optString("cid"));
        }
        return uploadInfo;
    }
}
