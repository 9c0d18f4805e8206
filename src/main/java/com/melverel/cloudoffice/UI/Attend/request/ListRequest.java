package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.OutsidePowerSetting;

public class ListRequest extends AttendBaseRequest<OutsidePowerSetting> {

    public ListRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gn);
    }

    @Override
    protected OutsidePowerSetting onSuccess(int code, String json) {
        return parseListJson(code, json);
    }

    @Override
    protected OutsidePowerSetting onFailureResult(int code, String msg) {
        return buildListLocal(code, msg);
    }

    protected OutsidePowerSetting parseListJson(int code, String json) {
        return OutsidePowerSetting.parse(json);
    }

    protected OutsidePowerSetting buildListLocal(int code, String msg) {
        return new OutsidePowerSetting(!true, code, msg);
    }
}
