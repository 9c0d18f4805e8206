package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse;
import com.melverel.cloudoffice.UI.user.account.d.CipherUtil;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-stage play lookup: first fetch stream data, then post it encrypted and decrypt the reply
 * with the same key.
 */
public class VideoPlayInfoRequest extends SyncApiTask {

    String pickCode;

    public VideoPlayInfoRequest(Context context, String pickCode) {
        super(context);
        this.pickCode = pickCode;
    }

    /**
     * Errors are printed and swallowed, so info may stay unparsed; callers get no signal of
     * failure.
     */
    public static void processQueueInfo(PlayResponse.QueueInfo info) {
        MethodBeat.i(46756);

        try {
            JSONObject bodyJson = new JSONObject();
            bodyJson.put("fid", info.getFileId());
            String queueJson = RequestHelper.uploadFile(info.getUrl(), bodyJson.toString(), "text/json");
            Logger.debug("queueJson:" + queueJson);
            info.parseQueueInfo(queueJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(46756);
    }

    @SneakyThrows
    public PlayResponse setDownloadListener(DownloadParams params) {

        MethodBeat.i(46757);
        String jsonData;
        HashMap<String, String> map = new HashMap<>();

        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();

        // Schedule type 8 uses the download endpoint; every other type uses the stream endpoint.
        if (params.getSchType() == 8) {
            jsonData = new VideoDownloadRequest(YYWCloudOfficeApplication.getInstance()).setDownloadListener(params);
        } else {
            jsonData = new VideoStreamRequest(YYWCloudOfficeApplication.getInstance()).setDownloadListener(params);
        }


        // Matched by substring, so any reply text containing "60030" is handled here and parsed as
        // JSON; it returns at once as not playable.
        if (!TextUtils.isEmpty(jsonData) && jsonData.contains("60030")) {
            PlayResponse response = new PlayResponse();
            JSONObject json = new JSONObject(jsonData);
            String error = json.optString("message");
            int errorCode = json.optInt("code");
            response.setCode(errorCode);
            response.setMessage(error);
            response.setPlayable(false);
            MethodBeat.o(46757);
            return response;
        }


        JSONObject requestJson = new JSONObject();
        try {
            if (accountManager != null) {
                requestJson.put("user_id", accountManager.getAccountName());
                Logger.debug("user_id" + accountManager.getAccountName());
            }
            Logger.debug("pickcode" + pickCode);
            requestJson.put("pickcode", pickCode);
            // jsonData may be "" after a failed first stage; it is still sent.
            requestJson.put("data", jsonData);
            Logger.debug("data" + jsonData);
            requestJson.put("definition_filter", 1);
            requestJson.put("appversion", YYWCloudOfficeApplication.getInstance().getVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same key must be used to decrypt the reply below, so it is kept for the whole call.
        String _key = ChannelInfo.generateRandomString(16, true, true, false);
        map.put("data", CipherUtil.encodeWithDeviceId(requestJson, _key));

        if (!map.isEmpty()) {
            for (Map.Entry<String, String> entries : map.entrySet()) {
                this.params.put(entries.getKey(), entries.getValue());
            }
        }

        String response = executeSync(HttpMethod.Post).getBody();
        // An empty body is thrown as IOException; @SneakyThrows lets it escape without a throws
        // clause.
        if (TextUtils.isEmpty(response)) {
            IOException exception = new IOException("network error!");
            MethodBeat.o(46757);
            throw exception;
        }

        PlayResponse playResponse = new PlayResponse();
        JSONObject json = new JSONObject(response);
        boolean status = json.optBoolean("state");
        ArrayList<PlayResponse.PlayItem> items = new ArrayList<>();
        if (status) {
            String enData = json.getString("data");
            enData = CipherUtil.encode(null, enData, _key);
            Logger.debug("enData:" + enData);
            JSONObject dataJson = new JSONObject(enData);
            String name = dataJson.optString("file_id");
            playResponse.setFileName(name);
            playResponse.setDuration(dataJson.getDouble("play_long"));
            JSONObject resolutionsJson = dataJson.optJSONObject("definition_list_new");
            if (resolutionsJson != null) {
                Iterator<String> keys = resolutionsJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Keys must be integer strings; any other key makes Integer.valueOf throw out
                    // of the method.
                    playResponse.getResolutions().add(Integer.valueOf(key));
                }
            }
            JSONArray array = dataJson.getJSONArray("video_url");
            for (int count = 0; count < array.length(); count++) {
                JSONObject urlJson = array.getJSONObject(count);
                PlayResponse.PlayItem item = new PlayResponse.PlayItem();
                String url = urlJson.getString("url");
                item.setIndex(urlJson.optInt("definition_n"));
                item.setName(url);
                // Width takes the "height" field and height takes "width"; swapping them changes
                // the stored size.
                item.setWidth(urlJson.getInt("height"));
                item.setHeight(urlJson.getInt("width"));
                item.setTimestamp(urlJson.optLong("t"));
                // A missing title falls back to "自动".
                item.setPickCode(urlJson.optString("title", "自动"));
                items.add(item);
            }
        } else {
            // Only errno 409 with a data field yields queue info; a blank queue_url leaves it
            // unset.
            if (json.optInt("errno") == 409 && json.has("data")) {
                String enData = json.getString("data");

                enData = CipherUtil.encode(null, enData, _key);
                Logger.debug("enData:" + enData);
                JSONObject dataJson = new JSONObject(enData);
                String url = dataJson.optString("queue_url");
                String sha1 = dataJson.optString("sha1");
                if (!TextUtils.isEmpty(url)) {
                    try {
                        // A failure while building or processing the queue is swallowed, so the
                        // response is still returned without queue info.
                        PlayResponse.QueueInfo queueInfo = new PlayResponse.QueueInfo(url, dataJson.optInt("transcode_price"), this.pickCode, sha1);
                        VideoPlayInfoRequest.processQueueInfo(queueInfo);
                        playResponse.setQueueInfo(queueInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        playResponse.setItems(items);
        playResponse.setPlayable(status);
        playResponse.setMessage(json.optString("error"));
        // errno wins over code when both are present; with neither, the code is left unset.
        if (json.has("errno")) {
            playResponse.setCode(json.optInt("errno"));
        } else if (json.has("code")) {
            playResponse.setCode(json.optInt("code"));
        }

        MethodBeat.o(46757);
        return playResponse;
    }

    @Override
    public String detach() {
        return "https://proapi.videohost.example/android/2.0/video/play";
    }
}
