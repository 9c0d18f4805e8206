/*
 * Posts a name and mobile number to the add-member endpoint and turns the reply, success or
 * failure, into a CountResponse.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;

/**
 * 按姓名和手机号把成员加入组织
 */
public class ContactAddMemberLoader extends BaseContactLoader<CountResponse> {

    private String gid;

    public ContactAddMemberLoader(Context context) {
        super(context, null);
    }

    /**
     * 设置参数后以 POST 发出；gid 为空时加到当前组织
     */
    public void addMember(String name, String mobile, String gid) {
        // getView returns this value, so it is set before execute.
        this.gid = gid;
        params.put("name", name);
        params.put("mobile", mobile);
        execute(HttpMethod.Post);
    }

    @Override
    protected String getView() {
        // A null or empty gid falls back to the base loader's view.
        return gid == null || gid.isEmpty() ? super.getView() : gid;
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("添加成员success, statusCode:" + code + ", " + message);
        // The raw reply body is handed to CountResponse.
        return new CountResponse(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("添加成员fail, statusCode:" + code + ", " + message);
        // The failure result carries the status code and message, so callers read the same type
        // either way.
        return new CountResponse(false, code, message);
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/add_member";
    }
}
