package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactBaseModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactView;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * 联系人网络请求基类：保存所属分组与发起视图的签名，结果事件凭签名找回视图
 */
public abstract class ContactBaseBusiness extends BaseBusiness {

    protected RequestParams requestParams;

    private String groupId;

    private String signature;

    public ContactBaseBusiness(Context context) {
        super(context);
    }

    public ContactBaseBusiness(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    /**
     * 结果回给哪个视图：记下视图的签名
     */
    public void setListener(ContactView view) {
        this.signature = Signature.toIdentityString(view);
    }

    public String getSignature() {
        return signature;
    }

    protected void fillSignature(ContactBaseModel model) {
        if (model != null) {
            model.tag = signature;
        }
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * 以所属分组拼地址，没有分组时用当前分组
     */
    protected String buildUrl(int[] resIds) {
        return TextUtils.isEmpty(groupId) ? HttpUtils.buildCurrentUserUrl(resIds) : HttpUtils.buildUserPathUrl(groupId, resIds);
    }

    /**
     * 以所属分组拼接口路径（如 "/contact/remove"），没有分组时用当前分组
     */
    protected String buildPathUrl(String path) {
        return buildUrl(new int[0]) + path;
    }

    @Override
    public void request(HttpRequestType httpRequestType) {
        if (requestParams != null) {
            params = requestParams;
        }
        super.request(httpRequestType);
    }
}
