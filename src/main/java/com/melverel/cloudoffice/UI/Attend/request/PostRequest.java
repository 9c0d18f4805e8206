package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.AttendSetting;
import com.melverel.cloudoffice.UI.Attend.model.LocationInfo;

public class PostRequest extends AttendBaseRequest<AttendSetting> {

    private LocationInfo config;

    public PostRequest(Context context, String ownerId, LocationInfo info) {
        super(context, ownerId);
        config = info;
        putParams(info.toMap());
    }

    @Override
    public String detach() {
        return buildUrl(R.string.ga);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected AttendSetting onSuccess(int code, String json) {
        return parseConfigJson(code, json);
    }

    @Override
    protected AttendSetting onFailureResult(int code, String msg) {
        return buildConfigLocal(code, msg);
    }

    protected AttendSetting parseConfigJson(int code, String json) {
        AttendSetting setting = AttendSetting.parse(json);
        setting.setConfigHost(getConfigHost());
        setting.setRule(config);
        return setting;
    }

    protected AttendSetting buildConfigLocal(int code, String msg) {
        AttendSetting setting = new AttendSetting();
        setting.setSuccess(!true);
        setting.setCode(code);

        setting.setMessage(msg);
        setting.setConfigHost(getConfigHost());
        setting.setRule(config);
        return setting;
    }
}
