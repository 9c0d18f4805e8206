package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.settings.SettingManager;
import com.melverel.a.http.RequestParams;

/**
 * Sends the apply-add request to a fixed absolute URL with encryption turned off, and maps every
 * response into a TaskResult.
 */
@Deprecated
public class ApplyAddRequest extends NetPresenter {
    public ApplyAddRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
        this.encrypted = false;
    }

    @Override
    protected TaskResult handleFailure(int statusCode, String response) {
        return buildErrorResult(statusCode, response);
    }

    @Override
    protected TaskResult parseError(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    /**
     * The status code is ignored. A body that TaskResult cannot parse gives an empty TaskResult
     * instead of an exception.
     */
    protected TaskResult parseResult(int mstatusCode, String response) {
        try {
            return new TaskResult(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new TaskResult();
    }

    /**
     * Keeps the raw status code and response body as the error code and message.
     */
    protected TaskResult buildErrorResult(int statusCode, String response) {
        TaskResult result = new TaskResult();
        result.code = statusCode;
        result.message = response;
        return result;
    }

    @Override
    public String getUrl() {
        String url = "https://y.office.example/agent_admin/api/1.0/android/3.0.0/customer/send_apply_add";
        // When the RC environment setting is on, the same path is sent to the office-rc.example host
        // instead.
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            url = url.replace("office.example", "office-rc.example");
        }
        return url;
    }

}
