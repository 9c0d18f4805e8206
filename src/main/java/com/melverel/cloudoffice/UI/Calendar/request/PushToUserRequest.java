/*
 * A request built on NetPresenter: detach gives the current user's code path plus
 * /calendar/view_permission, a reply body is parsed into an ApiResponse, and a failed call becomes
 * an ApiResponse holding the error code and message.
 */
package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;

/**
 * 查询能否查看某用户 (user_id) 的日程, 结果交给 setDownloadListener 的回调.
 */
public class PushToUserRequest extends NetPresenter<ApiResponse> {

    public PushToUserRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected Object parseResponse(int statusCode, String response) {
        ApiResponse result = new ApiResponse();
        result.parse(response);
        return result;
    }

    /**
     * ApiResponse's two-argument constructor marks the result failed, so callers can check the
     * state without special-casing network errors.
     */
    @Override
    protected Object onFailureResult(int code, String message) {
        return new ApiResponse(code, message);
    }

    @Override
    public String detach() {
        return buildPath(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()) + "/calendar/view_permission";
    }
}
