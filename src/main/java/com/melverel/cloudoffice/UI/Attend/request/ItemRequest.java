package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.StatsResult;

public class ItemRequest extends AttendBaseRequest<StatsResult> {

    public ItemRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gp);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected StatsResult onSuccess(int code, String json) {
        return parseItemJson(code, json);
    }

    @Override
    protected StatsResult onFailureResult(int code, String msg) {
        return buildItemLocal(code, msg);
    }

    protected StatsResult parseItemJson(int code, String json) {
        return new StatsResult().parse(json);
    }

    protected StatsResult buildItemLocal(int code, String msg) {
        StatsResult statsResult = new StatsResult();
        statsResult.setSuccess(!true);
        statsResult.setMessage(msg);
        return statsResult;
    }
}
