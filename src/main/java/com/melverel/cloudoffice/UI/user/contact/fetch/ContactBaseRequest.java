package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;

/**
 * Base for contact network requests: holds the owning group id and the signature of the view that
 * receives results.
 */
public abstract class ContactBaseRequest extends BaseNetworkTask {

    private String signature;

    private String groupId;

    @Deprecated
    public ContactBaseRequest(Context context) {
        super(context);
    }

    public ContactBaseRequest(Context context, String gid) {
        super(context);
        groupId = gid;
    }

    /**
     * Must be called before executing; the signature is what result events are matched against.
     */
    public void attachView(ContactCallbackView callbackView) {
        this.signature = IdentityUtils.identityString(callbackView);
    }

    /**
     * 按给定方式发请求
     */
    public void execute(com.melverel.cloudoffice.Base.http.HttpMethod method) {
        request(method);
    }

    public String getView() {
        return signature;
    }

    @Deprecated
    protected void fillSignature(BaseResult result) {
        if (result != null) {
            result.signature = signature;
        }
    }

    /**
     * Falls back to the current user code, then to "0", so the result is never empty. Example:
     * with no group and no user code it returns "0".
     */
    protected String checkViewAttached() {
        String result = groupId;
        if (TextUtils.isEmpty(result)) {
            result = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        if (TextUtils.isEmpty(result)) {
            return "0";
        }
        return result;
    }

    protected String getStringRes(int... res) {
        return formatString(checkViewAttached(), res);
    }
}
