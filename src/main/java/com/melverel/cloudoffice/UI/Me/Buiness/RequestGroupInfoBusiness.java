package com.melverel.cloudoffice.UI.Me.Buiness;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Controller.InfoRequestListener;
import com.melverel.cloudoffice.UI.Me.Model.GroupInfoModel;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.io.IOException;

/**
 * 获取群组信息业务类
 */
public class RequestGroupInfoBusiness extends BaseBusiness {

    private InfoRequestListener listener;

    /**
     * The Handler is created with this object, so listener callbacks run on the thread that
     * constructed this business.
     */
    private Handler handler = new Handler();

    public RequestGroupInfoBusiness(RequestParams params, Context context, InfoRequestListener listener) {
        super(params, context);
        this.listener = listener;
    }

    @Override
    public void handleResponse(int what, String json) {
        // A response is dropped without notice when there is no listener or the listener was
        // cancelled.
        if (listener == null || listener.isCancelled()) {
            return;
        }

        try {
            // Any exception thrown while parsing goes to onError instead of onGroupInfo.
            final GroupInfoModel info = GroupInfoModel.parse(json);
            // 回调在 Handler 所在线程中执行
            handler.post(() -> deliverModel(info));
        } catch (Exception e) {
            postException(e);
        }
    }

    private void deliverModel(GroupInfoModel info) {
        listener.onGroupInfo(info);
    }

    /**
     * The cancellation check is repeated here because handleFailure also reaches this method.
     */
    private void postException(final Exception e) {
        if (listener == null || listener.isCancelled()) {
            return;
        }
        handler.post(() -> deliverException(e));
    }

    private void deliverException(Exception e) {
        listener.onError(e);
    }

    @Override
    public void handleFailure(int what, String url) {
        Exception e = new Exception(url);
        // A what of 0 is reported as an IOException. Any other code becomes a plain Exception
        // carrying the url text.
        final Exception execute = what == 0 ? new IOException(url) : e;
        postException(execute);
        Logger.debug("OfficeManageBusiness", "url->" + getUrl());
        Logger.debug("OfficeManageBusiness", "json->" + url);

    }

    @Override
    public String getUrl() {
        return HttpUtils.buildAccountUrl(R.string.api_account_group_url);
    }
}
