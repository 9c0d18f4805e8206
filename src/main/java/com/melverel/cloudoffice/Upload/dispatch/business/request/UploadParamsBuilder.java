package com.melverel.cloudoffice.Upload.dispatch.business.request;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地上传地址，参数等生成
 */
public class UploadParamsBuilder {

    /**
     * Builds the block-upload URL on the server given in fileInfo.uploadUrl. The signature is the
     * uppercased hash of uploadKey wrapped in fixed padding.
     */
    public String buildUploadUrl(UploadFileInfo fileInfo) {
        MethodBeat.i(96005);
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        String str = "000000" + fileInfo.uploadKey + "0";
        String sig = HashUtil.hash(str);
        sig = sig.toUpperCase();
        String url = fileInfo.uploadUrl + "/4.0/blkupload?sig=" + sig + "&pickcode=" + fileInfo
                .pickCode + "&userid=" + userId + "&filesize=" + fileInfo.fileSize + "&ets=" +
                fileInfo.uploadTime + "&format=" + "json" + "&appid=" + "0" + "&appversion=" +
                YYWCloudOfficeApplication.getInstance().getVersionName() + "&multiple=0";
        Logger.debug("upload", "upload geturl: " + url);
        MethodBeat.o(96005);
        return url;
    }

    public Map<String, String> buildSignedParams(String apiName, MessageItem mediaInfo, String
            cid, String preId, String preSha, String t, String token) {
        MethodBeat.i(96006);
        String appVersion = YYWCloudOfficeApplication.getInstance().getVersionName();
        Map<String, String> params = new HashMap<>();
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        String userKey = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserKey();
        // The pick code is left out of the signature for initupload.php or when it is null.
        // buildInitParams drops the "pickcode" field under the same condition, so both must change
        // together.
        String str = HashUtil.hash(userId + preId +
                preSha + (apiName.equals("initupload.php") || mediaInfo.getPickCode() == null ? "" :
                mediaInfo.getPickCode())
                + cid + "0");
        // The second pass mixes in the user key, so the signature changes after refreshUserKey.
        str = HashUtil.hash(userKey + str + "000000");
        str = str.toUpperCase();
        params.put("sig", str);
        params.put("appid", "0");
        params.put("appversion", appVersion);
        params.put("format", "json");
        params.put("isp", "0");
        params.put("t", t);
        params.put("token", token);
        MethodBeat.o(96006);
        return params;
    }

    /**
     * File size comes from the local file at send time, not from the media item. A missing file
     * gives 0.
     */
    public Map<String, String> buildInitParams(String apiName, MessageItem mediaInfo, String
            cid, String sha1, String preSha, String preId, boolean isPush) {
        MethodBeat.i(96007);
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        String fileName = mediaInfo.getFileName();
        String filePath = mediaInfo.getFilePath();
        long size = getFileSize(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("filename", fileName);
        params.put("filesize", "" + size);
        params.put("target", cid); //(目标文件夹，可以理解成父文件夹)
        params.put("fileid", sha1);
        params.put("quickid", preSha);
        params.put("preid", preId);
        if (!apiName.equals("initupload.php") && mediaInfo.getPickCode() != null) {
            params.put("pickcode", mediaInfo.getPickCode());
        }
        // Sends the lowercased name of the file's parent folder, keeping its leading slash. For
        // example, "/a/Photos/x.jpg" gives "/photos". A path with no "/" makes substring throw.
        if (isPush) { //同步文件夹里上传到的父文件夹路径
            int lastIndex = filePath.lastIndexOf("/");
            String tempStr = filePath.substring(0, lastIndex);
            int lastSecoundIndex = tempStr.lastIndexOf("/");
            tempStr = tempStr.substring(lastSecoundIndex, tempStr.length());
            tempStr = tempStr.toLowerCase();
            params.put("path", tempStr);
        }
        MethodBeat.o(96007);
        return params;
    }

    private long getFileSize(String path) {
        MethodBeat.i(96008);
        File file = new File(path);
        // File.length() returns 0 for a missing or unreadable path instead of throwing.
        long size = file.length();
        MethodBeat.o(96008);
        return size;
    }
}
