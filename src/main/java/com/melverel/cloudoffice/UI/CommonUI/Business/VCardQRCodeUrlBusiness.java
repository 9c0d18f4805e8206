/*
 * Loads the current user's business-card QR code for the current group. request first posts any
 * cached QRCodeUrlModel on the EventBus as a state-1 QRCodeEvent and then sends the network
 * request. onSuccess parses the reply, posts a fresh event and saves the new model. Subscribers
 * can therefore get the event twice, first the cached copy and then the fresh one.
 */
package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;

import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.CommonUI.event.QRCodeEvent;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class VCardQRCodeUrlBusiness extends BaseBusiness {
    public VCardQRCodeUrlBusiness(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(final int flag, String state) {

        try {
            QRCodeEvent event = new QRCodeEvent();
            JSONObject obj = new JSONObject(state);
            // optInt yields 0 when state is absent, so such a reply takes the error branch and
            // carries the reply's message.
            int status = obj.optInt("state");
            event.setState(status);
            if (status == 1) {
                JSONObject dataObj = obj.optJSONObject("data");
                // A state-1 reply without a data object posts nothing at all.
                if (dataObj != null) {
                    QRCodeUrlModel model = new QRCodeUrlModel();
                    model.setQrcodeUrl(dataObj.optString("qrcode_url"));
                    model.setShareUrl(dataObj.optString("share_url"));
                    model.setIsLocked(dataObj.optInt("is_locked"));
                    // userId and gid are stored so that request can find this row again for the
                    // same account and group.
                    model.setUserId(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
                    model.setGid(YYWCloudOfficeApplication.getInstance().getGid());
                    event.setModel(model);
                    EventBus.getDefault().post(event);
                    // Saved after posting, so subscribers see the model before it is persisted.
                    model.save();
                }
            } else {
                event.setMessage(obj.optString("message"));
                EventBus.getDefault().post(event);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void request(HttpRequestType httpRequestType) {
        // Post the cached QR code for the current user and group first, then refresh from the server.
        QRCodeUrlModel model = new Select().from(QRCodeUrlModel.class).where("userId = ? ", YYWCloudOfficeApplication.getInstance().getAccount().getUserId())
                .and("gid = ?", YYWCloudOfficeApplication.getInstance().getGid()).executeSingle();
        if (model != null) {
            QRCodeEvent event = new QRCodeEvent();
            event.setState(1);
            event.setModel(model);
            EventBus.getDefault().post(event);
        }
        // Runs whether or not a cached copy was posted.
        super.request(httpRequestType);
    }

    @Override
    public void onFailure(int errorCode, String statusCode) {
    }

    @Override
    public String getUrl() {
        // String resource holding the endpoint path
        return HttpUtils.buildAccountUrl(2131165785);
    }
}
