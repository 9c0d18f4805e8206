package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.GroupInfoResult;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.settings.SettingManager;
import com.melverel.a.http.RequestParams;

/**
 * Fetches group info for a caller-given url path and parses every response into a GroupInfoResult.
 */
public class MemberRequest extends NetPresenter {

    String url;

    public MemberRequest(Context context, String url, RequestParams requestParams) {
        super(requestParams, context);
        this.url = url;
    }


    @Override
    protected GroupInfoResult handleFailure(int statusCode, String response) {
        return buildResult(statusCode, response);
    }

    /**
     * If parsing fails, an empty GroupInfoResult is returned and the error is only logged.
     */
    protected GroupInfoResult parseResult(int statusCode, String response) {
        GroupInfoResult groupInfoResult = new GroupInfoResult();
        try {
            groupInfoResult = new GroupInfoResult(response);
        } catch (Exception e) {
            Logger.error(e);
        }
        return groupInfoResult;
    }

    @Override
    protected GroupInfoResult parseError(int statusCode, String response) {
        return parseResult(statusCode, response);
    }


    protected GroupInfoResult buildResult(int statusCode, String errorMsg) {
        GroupInfoResult result = new GroupInfoResult();
        result.code = statusCode;
        result.message = errorMsg;
        return result;
    }

    @Override
    public String getUrl() {
        String buildUrl = buildPath(url, R.string.bhs);
        // With the RC environment setting on, the host in the built URL changes from office.example to
        // office-rc.example.
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            buildUrl = buildUrl.replace("office.example", "office-rc.example");
        }
        return buildUrl;
    }
}
