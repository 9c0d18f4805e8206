package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ChatSettingResponse;

public class FileListLoader extends PagedLoader {
    public FileListLoader(Context context, RequestParams params) {
        super(context);
        this.params = params;
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ChatSettingResponse onSuccess(int statusCode, String content) {
        return parseFileList(statusCode, content);
    }

    @Override
    protected ChatSettingResponse onFailureResult(int statusCode, String content) {
        return buildFileError(statusCode, content);
    }

    @Override
    public String getConfigHost() {
        return buildUrl(R.string.ja);
    }

    protected ChatSettingResponse parseFileList(int statusCode, String message) {
        return (ChatSettingResponse) new ChatSettingResponse().parseResponse(message);
    }

    protected ChatSettingResponse buildFileError(int statusCode, String message) {
        return new ChatSettingResponse(false, statusCode, message);
    }
}
