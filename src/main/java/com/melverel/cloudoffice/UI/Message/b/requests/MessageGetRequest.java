package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.NoticeResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 消息获取请求类
 */
public class MessageGetRequest extends RxHttpTask<NoticeResponse> {

    /**
     * Group scope for the URL path; null or empty falls back to the current user code in
     * getGroupId.
     */
    private String groupId;
    
    public MessageGetRequest(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected NoticeResponse createEntry(int httpCode, String response) {
        // Parses the raw body as a notice response; any failure flag comes from the parsed
        // content, not from httpCode.
        NoticeResponse groupsStatusResponse = new NoticeResponse().parseResponse(response);
        return groupsStatusResponse;
    }

    @Override
    protected NoticeResponse createEntryWithFields(int httpCode, String errorMessage) {
        // Built when no usable body exists, so success is forced false and the HTTP code and
        // message are carried instead.
        NoticeResponse groupsStatusResponse = new NoticeResponse();
        groupsStatusResponse.setSuccess(false);
        groupsStatusResponse.setCode(httpCode);
        groupsStatusResponse.setMessage(errorMessage);
        return groupsStatusResponse;
    }

    protected String getGroupId() {
        // An empty or null groupId means the request is scoped to the current user, so the path
        // never has an empty segment.
        return TextUtils.isEmpty(groupId) ?
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : groupId;
    }

    @Override
    public String getUrl() {
        return buildPath(getGroupId(), new int[]{getTitleResId()});
    }
    
    @Override
    protected String getBaseUrl() {
        // The scheme and host resource must agree: plain http uses bd9, https uses bd6.
        final boolean http = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(http ? "http://" : "https://");
        String idcStr = resolveIdc();
        // The data-center prefix is optional; when absent the host starts directly after the
        // scheme.
        if (!TextUtils.isEmpty(idcStr)) {
            sb.append(idcStr);
        }
        return sb.append(getString(http ? R.string.bd9 : R.string.bd6)).append("/").toString();
    }

    protected int getTitleResId() {
        return R.string.ni;
    }
}
