package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.ReadStatusResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 消息列表获取请求类
 */
public class MessageListGetRequest extends RxHttpTask<ReadStatusResponse> {

    /**
     * Path scope; empty or null means the current user's code is used instead.
     */
    private String groupId;
    
    public MessageListGetRequest(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected ReadStatusResponse createEntry(int httpCode, String response) {
        // Parses the body into a read-status response; success and code come from the parsed
        // content.
        ReadStatusResponse groupsStatusResponse = new ReadStatusResponse().parseResponse(response);
        return groupsStatusResponse;
    }

    @Override
    protected ReadStatusResponse createEntryWithFields(int httpCode, String errorMessage) {
        // Fallback when there is no parseable body: marks failure and keeps httpCode and the error
        // text for the caller.
        ReadStatusResponse groupsStatusResponse = new ReadStatusResponse();
        groupsStatusResponse.setSuccess(false);
        groupsStatusResponse.setCode(httpCode);
        groupsStatusResponse.setMessage(errorMessage);
        return groupsStatusResponse;
    }

    protected String getGroupId() {
        // Falls back to the current user code so an unset group still yields a complete path.
        return TextUtils.isEmpty(groupId) ?
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : groupId;
    }

    @Override
    public String getUrl() {
        return buildPath(getGroupId(), new int[]{getTitleResId()});
    }
    
    @Override
    protected String getBaseUrl() {
        // http selects the bd9 host resource and https selects bd6; changing one without the other
        // breaks the pairing.
        final boolean http = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(http ? "http://" : "https://");
        String idcStr = resolveIdc();
        // Empty data-center prefix is skipped rather than appended.
        if (!TextUtils.isEmpty(idcStr)) {
            sb.append(idcStr);
        }
        return sb.append(getString(http ? R.string.bd9 : R.string.bd6)).append("/").toString();
    }
    
    /**
     * Endpoint segment placed after the group id in the path.
     */
    protected int getTitleResId() {
        return R.string.nj;
    }
}
