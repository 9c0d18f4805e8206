package com.melverel.cloudoffice.UI.News.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * Comments:新闻接口请求基类
 */

public abstract class NewsBaseRequest<T extends BaseResponse> extends NetPresenter<T> {

    /**
     * An empty value or "0" here means "use the current user's code" when the URL is built.
     */
    private String cid;

    public NewsBaseRequest(Context context, String cid) {
        super(context);
        this.cid = cid;
    }

    /**
     * Replaces the cid used for every later URL built through getView.
     */
    public void toTestDomain(String cid) {
        this.cid = cid;
    }

    /**
     * Example: a cid of "" or "0" resolves to getCurrentUserCode(); any other value is used as is.
     */
    protected String getView() {
        String result = cid;
        if (TextUtils.isEmpty(result) || "0".equals(result)) {
            result = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return result;
    }

    /**
     * Address under the organization given by clientId.
     */
    protected String buildUrl(String clientId, int... ids) {
        return buildPath(clientId, ids);
    }

    protected String getStringRes(int... ids) {
        return buildUrl(getView(), ids);
    }
}
