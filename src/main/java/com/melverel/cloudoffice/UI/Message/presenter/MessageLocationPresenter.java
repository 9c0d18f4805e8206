package com.melverel.cloudoffice.UI.Message.presenter;


import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Message.business.CrossGroupDeleteFaceToFaceInviteBusiness;
import com.melverel.cloudoffice.UI.Message.business.MessageEntityBusiness2;
import com.melverel.cloudoffice.UI.Message.business.TextMessageBusiness;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MediaView;
import com.melverel.cloudoffice.UI.Message.model.ClearResult;
import com.melverel.cloudoffice.UI.Message.model.CodeIdResult;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Sends a location and deletes or cancels messages; error callbacks include the current user's
 * group id.
 */
public class MessageLocationPresenter extends MvpPresenter {

    public void sendLocation(LocationInfo locationInfo, String tid) {
        MethodBeat.i(53206);
        RequestParams params = new RequestParams();
        // tid is sent only when it is neither null nor empty.
        if (!TextUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        params.putDouble("longitude", locationInfo.getLongitude());
        params.putDouble("latitude", locationInfo.getLatitude());
        TextMessageBusiness business = new TextMessageBusiness(params, getContext());
        business.setCallback(this::onLocationSent);
        business.execute(HttpMethod.Post);
        MethodBeat.o(53206);
    }

    private void onLocationSent(CodeIdResult codeIdResult) {
        MethodBeat.i(53210);
        MediaView callback = (MediaView) getView();
        if (callback != null) {
            if (codeIdResult.isSuccess()) {
                callback.onMediaLoaded(codeIdResult);
            } else {
                // Failures are reported through onMediaSaved, together with the current user's
                // group id.
                callback.onMediaSaved(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId(), codeIdResult.getErrorCode(), codeIdResult.getErrorMessage());
            }
        }
        MethodBeat.o(53210);
    }

    public void deleteMessage(String messageId) {
        MethodBeat.i(53207);
        // With no network, a toast is shown and no request is sent; the trace call must still run
        // before the early return.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(53207);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", messageId);
        MessageEntityBusiness2 business = new MessageEntityBusiness2(params, getContext());
        business.setCallback(this::onClearResult);
        business.execute(HttpMethod.Post);
        MethodBeat.o(53207);
    }

    private void onClearResult(ClearResult clearResult) {
        MethodBeat.i(53209);
        MediaView callback = (MediaView) getView();
        // Only failures reach the view; a successful delete produces no callback.
        if (callback != null && !clearResult.isSuccess()) {
            callback.onMediaShared(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId(), clearResult.getErrorCode(), clearResult.getErrorMessage());
        }
        MethodBeat.o(53209);
    }

    public void cancelMessage(String messageId) {
        MethodBeat.i(53208);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(53208);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", messageId);
        // No listener is attached, so the result of the cancel request is never reported.
        new CrossGroupDeleteFaceToFaceInviteBusiness(params, getContext()).executeRequest(HttpMethod.Post);
        MethodBeat.o(53208);
    }


}
