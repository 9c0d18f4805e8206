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
 * Requests an SMS code for the forgot-password flow and tags the result event with the phone it
 * was sent to.
 */
public class GetFindPwdCode extends BaseBusiness {

    private String mobile;

    public GetFindPwdCode(Context mContext) {
        super(mContext);
        params = new RequestParams();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        // The phone recorded in requestVCode is attached, so listeners can tell which number the
        // code went to.
        GetVCodeEvent event = GetVCodeEvent.parse(content);
        event.setData(mobile);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // Failure events also carry the phone, so both outcomes identify the number.
        GetVCodeEvent event = new GetVCodeEvent();
        event.setState(false);
        event.setData(mobile);
        event.setMessage(content);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_get_find_password_code);
    }

    /**
     * The phone must be stored before sending, because the callbacks read it.
     */
    public void requestVCode(String phone) {
        mobile = phone;
        params.put("mobile", phone);
        sendRequest(HttpRequestType.Post);
    }
}
