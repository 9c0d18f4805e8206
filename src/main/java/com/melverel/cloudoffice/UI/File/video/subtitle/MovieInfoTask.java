package com.melverel.cloudoffice.UI.File.video.subtitle;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * 设置所选字幕、取得视频字幕列表的请求
 */
public class MovieInfoTask extends BaseNetworkTask {

    public MovieInfoTask(RequestParams params, Context context, UploadCallback uploader) {
        super(params, context, uploader);
    }

    @Override
    public String detach() {
        MethodBeat.i(46861);
        // Joins the API base URL with a string resource to form the endpoint.
        String url = ApiUrls.getInstance().concat(new String[]{"https://proapi.cloudservice.example/android/1.0/movies/"})
                + YYWCloudOfficeApplication.getInstance().getString(R.string.brc);
        MethodBeat.o(46861);
        return url;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        // The list of the video's subtitles (asked with action "get") is handed on as 4097.
        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        if (json.has("data") && json.get("data").isJsonObject() && "true".equals(String.valueOf(json.get("state")))) {
            uploader.dispalyResult(4097, new Gson().fromJson(json.get("data"), MovieSrtData.class));
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }
}
