package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 消息保存请求类
 */
public class MessageSaveRequest extends RxHttpTask<PathInfo> {

    /**
     * Group scope for the save path; an empty value falls back to the current user code.
     */
    private String groupId;
    
    public MessageSaveRequest(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        // Sent as POST to the g2 endpoint under the group path.
        return HttpMethod.Post;
    }

    @Override
    protected PathInfo createEntry(int httpCode, String response) {
        return new PathInfo().parseResponse(response);
    }

    @Override
    protected PathInfo createEntryWithFields(int httpCode, String errorMessage) {
        PathInfo pathInfo = new PathInfo();
        // Has no success or code fields here, so the id holds the HTTP code and the name holds the
        // error message.
        pathInfo.setId(httpCode);
        pathInfo.setName(errorMessage);
        return pathInfo;
    }

    protected String getGroupId() {
        // Empty or null groupId resolves to the current user code.
        return TextUtils.isEmpty(groupId) ?
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : groupId;
    }

    @Override
    public String getUrl() {
        return buildPath(getGroupId(), new int[]{getTitleResId()});
    }

    protected int getTitleResId() {
        return R.string.g2;
    }

    @Override
    protected String getBaseUrl() {
        // Same host pairing as the other standalone requests: bd9 for http, bd6 for https.
        final boolean http = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(http ? "http://" : "https://");
        String idcStr = resolveIdc();
        // The data-center prefix is added only when non-empty.
        if (!TextUtils.isEmpty(idcStr)) {
            sb.append(idcStr);
        }
        return sb.append(getString(http ? R.string.bd9 : R.string.bd6)).append("/").toString();
    }
}
