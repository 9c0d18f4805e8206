package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.UI.CommonUI.event.QRCodeEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the group QR code, serving a stored copy first and then the network result.
 */
public class QrCodeUrlRequest extends BaseNetworkTask {


    String groupId;

    public QrCodeUrlRequest(Context context, String groupId) {
        super(context);
        MethodBeat.i(73916);
        this.groupId = groupId;
        // An empty group id falls back to the current user's code.
        if (TextUtils.isEmpty(this.groupId)) {
            this.groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(73916);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(73917);
        try {
            QRCodeEvent event = new QRCodeEvent();
            JSONObject obj = new JSONObject(response);
            int state = obj.optInt("state");
            // The width field carries the response state; 1 means success.
            event.setWidth(state);
            if (state == 1) {
                JSONObject data = obj.optJSONObject("data");
                if (data != null) {
                    QRCodeUrlModel model = new QRCodeUrlModel();
                    model.setQrcodeUrl(data.optString("qrcode_url"));
                    model.setShareUrl(data.optString("share_url"));
                    int isLocked = data.optInt("is_locked");
                    model.setIsLocked(isLocked);
                    // The saved row is keyed by account name and group id, matching the lookup in
                    // executeRequest.
                    model.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
                    model.setGid(groupId);
                    event.setModel(model);
                    // The event is posted before the model is saved.
                    EventBus.getDefault().post(event);
                    model.save();
                }
            } else {
                String msg = obj.optString("message");
                // On failure the url and height fields carry the server message and error code.
                event.setUrl(msg);
                int code = obj.optInt("code");
                event.setHeight(code);
                EventBus.getDefault().post(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(73917);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public void executeRequest(HttpMethod method) {
        MethodBeat.i(73918);
        // A stored row is posted right away, so listeners can get two events: cached, then fresh.
        QRCodeUrlModel model = new Select().from(QRCodeUrlModel.class).where("userId = ? ", YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())
                .and("gid = ?", groupId)
                .executeSingle();
        if (model != null) {
            QRCodeEvent event = new QRCodeEvent();
            event.setWidth(1);
            event.setModel(model);
            EventBus.getDefault().post(event);
        }

        super.executeRequest(method);
        MethodBeat.o(73918);
    }

    @Override
    public String detach() {
        MethodBeat.i(73919);
        String url = formatString(groupId, R.string.c8t);
        MethodBeat.o(73919);
        return url;
    }
}
