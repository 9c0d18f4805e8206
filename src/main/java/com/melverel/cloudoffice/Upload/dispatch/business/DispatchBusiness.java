package com.melverel.cloudoffice.Upload.dispatch.business;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.video.VideoRequests;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.dispatch.business.request.UploadParamsBuilder;
import com.melverel.cloudoffice.Upload.dispatch.business.request.UploadRequest;
import com.melverel.cloudoffice.Upload.protocol.response.ResponseParser;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses.RequestUploadServerResponse;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses.ResumableCheckResponse;
import com.melverel.cloudoffice.Upload.db.UploadListDao;
import com.melverel.cloudoffice.Upload.task3.UploadTaskHolder;
import com.melverel.cloudoffice.Upload.task3.UploadTaskManager;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大文件主逻辑
 */
public class DispatchBusiness {

    /**
     * Parses dispatch and quick-upload response bodies into typed responses.
     */
    private ResponseParser responseParser;
    private UploadTaskManager uploadManager;
    private UploadParamsBuilder paramsBuilder;
    private UploadListDao fileRecordStore;

    public DispatchBusiness() {
        MethodBeat.i(95992);
        responseParser = new ResponseParser();
        uploadManager = UploadTaskHolder.getInstance();
        paramsBuilder = new UploadParamsBuilder();
        fileRecordStore = new UploadListDao();
        MethodBeat.o(95992);
    }

    /**
     * Asks the dispatch service for an upload server. Query carries the signed params, body the
     * init params. An empty reply becomes an IOException, rethrown unchecked.
     */
    public RequestUploadServerResponse initUpload(String apiName, MessageItem localMedia, String
            folderId, String sha1, String preSha, String preId, String t, String token, boolean isPush) {
        try {
            MethodBeat.i(95993);
            // The test-environment setting picks the plain-HTTP host, otherwise HTTPS; apiName is
            // appended to the chosen base.
            int isHTTP = SettingManager.getInstance().getConfigureSettings().isTestEnvironment() ? 1 : 0;
            String url = (isHTTP == 1 ? "http://uplb.storage-rc.example/3.0/" : "https://uplb.storage.example/3.0/") + apiName;
            // The argument order differs between the two builders. buildSignedParams takes preId
            // before preSha, but is handed sha1 and preSha, so its signature hashes sha1 where the
            // parameter is named preId.
            String res = UploadRequest.requestDispatch(url, paramsBuilder.buildSignedParams(apiName,
                    localMedia, folderId, sha1, preSha, t, token),
                    paramsBuilder.buildInitParams(apiName, localMedia, folderId, sha1, preSha, preId, isPush));
            if (TextUtils.isEmpty(res)) {
                Exception e = new IOException();
                MethodBeat.o(95993);
                throw e;
            }
            // Reached only for a non-empty body; parse failures propagate to the caller.
            RequestUploadServerResponse response = this.responseParser.parseRequestUploadServerResponse(res);
            MethodBeat.o(95993);
            return response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fetches a fresh user upload key and stores it on the current user. Returns true only when a
     * non-empty "userkey" was found under "data" and saved. Any request or JSON error is swallowed
     * and yields false.
     */
    public boolean refreshUserKey() {
        MethodBeat.i(95994);
        boolean flag = false;
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("app_id", "0");
            String result = VideoRequests.getWithParams("https://proapi.storage.example/android/2" +
                    ".0/user/upload_key", hashMap);
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                String key = dataObj.optString("userkey");
                if (!TextUtils.isEmpty(key)) {
                    // The key is set and saved before flag is raised, so true always means the new
                    // key was persisted.
                    YYWCloudOfficeApplication.getInstance().getCurrentUser().setUserKey(key);
                    YYWCloudOfficeApplication.getInstance().getCurrentUser().save();
                    flag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(95994);
        return flag;
    }

    /**
     * Queues a block upload and returns the task position used by later state queries. Retries
     * pass an empty URL instead of building a new one.
     */
    public int startUpload(UploadFileInfo fileInfo, boolean isRetry, int index) {
        MethodBeat.i(95995);
        String url = isRetry ? "" : paramsBuilder.buildUploadUrl(fileInfo);
        int position = uploadManager.addTask(url, fileInfo, isRetry, index);
        MethodBeat.o(95995);
        return position;
    }

    /**
     * Unlike startUpload, uses fileInfo.uploadUrl as given, not the blkupload URL built from it.
     */
    public int startUploadTask(UploadFileInfo fileInfo) {
        MethodBeat.i(95996);
        String url = fileInfo.uploadUrl;
        int position = uploadManager.addTask(url, fileInfo, false, 0);
        MethodBeat.o(95996);
        return position;
    }

    public UploadInfo getUploadState(int position) throws InterruptedException, JSONException {
        MethodBeat.i(95997);
        UploadInfo info = uploadManager.getInfo(position);
        MethodBeat.o(95997);
        return info;
    }

    /**
     * Any failure from queryInfo is logged and reported as an UploadInfo with result code 0 rather
     * than thrown.
     */
    public UploadInfo continueUpload(int position, int percent) {
        MethodBeat.i(95998);
        try {
            UploadInfo info = uploadManager.queryInfo(position, percent);
            MethodBeat.o(95998);
            return info;
        } catch (Exception e1) {
            e1.printStackTrace();
            Logger.error("DispatchBusiness", "continueUpload :", e1);
            UploadInfo info = new UploadInfo();
            info.setResultCode(0);
            MethodBeat.o(95998);
            return info;
        }
    }

    /**
     * Both branches store sha1 and pickcode and save the record, whether or not it already exists.
     */
    public void updateFileRecord(MessageItem localMedia, String sha1, String pickcode) {
        MethodBeat.i(95999);
        if (fileRecordStore.exists(localMedia)) {
            localMedia.setSha1(sha1);
            localMedia.setPickCode(pickcode);
            fileRecordStore.saveInfo(localMedia);
        } else {
            localMedia.setSha1(sha1);
            localMedia.setPickCode(pickcode);
            fileRecordStore.saveInfo(localMedia);
        }
        MethodBeat.o(95999);
    }

    /**
     * 图片、压缩包专用秒传
     */
    public ResumableCheckResponse resumableCheck(String fileSize, String sha1, String wwwTarget,
                                                 int width, int height, String fileName) throws org.json.JSONException {
        try {
            MethodBeat.i(96000);
            String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
            String appID = "n";
            String temp = "111111"; //用户内容验证的key
            // Signature expiry is 48 hours ahead in Unix seconds; for example, now 1,000,000 gives
            // ets 1,172,800.
            String expire = Long.toString(System.currentTimeMillis() / 1000 + 60 * 60 * 48);
            // Signed string order is key, expiry, app id, user id; the server-side check depends
            // on this order.
            String str = temp + expire + appID + userId;
            String sig = HashUtil.hash(str); //获取SIG参数
            sig = sig.toUpperCase();
            String url = "https://uplb.storage.example/3.0/imginitupload.php";
            url += "?sig=" + sig;
            url += "&ets=" + expire;
            url += "&appid=" + appID;
            url += "&userid=" + userId;
            url += "&appfrom=" + 1;
            Map<String, String> params = new HashMap<String, String>();
            params.put("filesize", fileSize);
            params.put("filename", fileName);
            params.put("fileid", sha1);
            params.put("userid", userId);
            params.put("sec", "1");
            params.put("target", wwwTarget);
            params.put("width", "" + width);
            params.put("height", "" + height);
            Logger.debug("upload", "===resumableCheck=====" + "url: " + url);
            Logger.debug("upload", "===resumableCheck=====" + "postParams: " + params);
            Logger.error("upload", "doPost 之前");
            String res = RequestHelper.post(url, params, true);
            // An empty reply is turned into an IOException, which escapes unchecked through
            // sneakyThrow.
            if (TextUtils.isEmpty(res)) {
                Logger.error("upload", "doPost 之后 抛异常");
                Exception e = new IOException();
                MethodBeat.o(96000);
                throw e;
            }
            Logger.error("upload", "doPost 之后 正常返回");
            ResumableCheckResponse response = responseParser.parseResumableCheckResponse(res);
            MethodBeat.o(96000);
            return response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is rethrown unchanged. The
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
