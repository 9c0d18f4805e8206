package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.Util.Logger;

public class NewsViewRequest extends NewsBaseRequest{

    public NewsViewRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected BaseResponse parseResponse(int state, String result) {
        BaseResponse response = null;
        try {
            response = new BaseResponse(result);
        } catch (Exception e) {
            Logger.error(e);
            // On a parse failure the raw response text becomes the error message, with state as
            // the code.
            response = createResult(state, result);
        }
        return response;
    }

    @Override
    protected BaseResponse createResult(int errorCode, String error) {
        return new BaseResponse(false, errorCode, error);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.or);
    }

    /**
     * Reports a view of one news item with the device OS version and model, sent as sys_version
     * and device.
     */
    public void reportView(String newsId, String OSVersion, String Model) {
        this.params.put("news_id", newsId);
        this.params.put("sys_version", OSVersion);
        this.params.put("device", Model);
        super.executeRequest(HttpMethod.Post);
    }
}
