package com.melverel.cloudoffice.UI.user.register.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.register.event.GetVCodeEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

/**
 * Requests an SMS code for registration and reports it as GetVCodeEvent.
 */
public class GetVCodeBusiness extends BaseBusiness {

    private String mobile;

    public GetVCodeBusiness(Context mContext) {
        super(mContext);
        params = new RequestParams();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // The requested phone is attached to a parsed success event.
        GetVCodeEvent event = GetVCodeEvent.parse(content);
        event.setData(mobile);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // A failure event is built by hand with state false and the error text as its message.
        GetVCodeEvent event = new GetVCodeEvent();
        event.setState(false);
        event.setMessage(content);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_get_vcode);
    }

    /**
     * The phone is stored first because onSuccess reads it.
     */
    public void requestVCode(String phone) {
        mobile = phone;
        params.put("mobile", phone);
        sendRequest(HttpRequestType.Post);
    }
}
