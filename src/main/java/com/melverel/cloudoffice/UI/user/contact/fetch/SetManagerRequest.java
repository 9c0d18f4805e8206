package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.Department;
import com.melverel.cloudoffice.UI.user.contact.event.DepartmentEvent;

/**
 * Grants or revokes manager status for a user and reports the outcome as a DepartmentEvent.
 */
public class SetManagerRequest extends ContactBaseRequest {

    private String userId;
    private boolean isManager;

    public SetManagerRequest(Context context, String gid, String userId, boolean isManager) {
        super(context, gid);
        this.userId = userId;
        this.isManager = isManager;

        // Replaces any params set by the base constructor, so only these two fields are sent.
        params = new RequestParams();

        params.put("user_id", userId);
        // The flag is sent as "1" for manager and "2" for not manager, not as 0/1.
        params.put("is_manager", isManager ? "1" : "2");
    }

    @Override
    public Object parseResponse(int statusCode, final String content) {
        CloudContactHelper.logInfo("设置管理员success, statusCode:" + statusCode + ", " + content);
        Department result = Department.parse(content);
        result.userId = userId;
        result.isManager = isManager;
        DepartmentEvent.send(result, getView());
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("设置管理员fail, statusCode:" + statusCode + ", " + errorMessage);
        Department result = new Department();
        result.state = false;
        DepartmentEvent.send(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes(R.string.be0);
    }
}
