package com.melverel.cloudoffice.UI.Me.Buiness.radar;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Event.radar.PushareFailEvent;
import com.melverel.cloudoffice.UI.Me.Event.radar.PushareRecvEvent;
import com.melverel.cloudoffice.UI.Me.Model.radar.RadarInfo;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class PushareRecvBusiness extends BaseBusiness {
    /**
     * Content of the radar item last requested. It is returned inside the success event.
     */
    private String recvText = "";

    public PushareRecvBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void handleResponse(int what, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if(object.optInt("state") == 1){
                // The success event pairs the stored content with a fixed sign-success message.
                PushareRecvEvent pushareRecvEvent = new PushareRecvEvent(recvText,context.getString(R.string.str_sign_success));
                EventBus.getDefault().post(pushareRecvEvent);
            }else{
                this.handleFailure(0, object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.handleFailure(0, e.getMessage());
        }

    }

    /**
     * Posts the same failure event as the pushare base class, although this class uses its own
     * recv endpoint.
     */
    @Override
    public void handleFailure(int what, String url) {
         EventBus.getDefault().post(new PushareFailEvent(url));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(new int[]{R.string.api_pushare_recv_url});
    }

    public void requestRecv(RadarInfo radarInfo) {
        // The share id is stored before sending so the response handler can return it.
        recvText = radarInfo.getPushareId();
        // Values go into the params given to the constructor, and later calls reuse that same set.
        params.put("pushare_id", radarInfo.getPushareId());
        params.put("sign", radarInfo.getSign());
        params.put("stime", radarInfo.getSendTime());
        // gid is taken from the current group at request time, not from radarInfo.
        params.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentGroupId());
        this.sendRequest(HttpRequestType.Post);
    }
}
