package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.PunchRecordList;

public class PageRequest extends AttendBaseRequest<PunchRecordList> {

    public PageRequest(Context context, int page, int size) {
        super(context, "");
        params.put("page", page);
        params.put("size", size);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gg);
    }

    @Override
    protected PunchRecordList onSuccess(int code, String json) {
        return parsePageJson(code, json);
    }

    @Override
    protected PunchRecordList onFailureResult(int code, String msg) {
        return buildPageLocal(code, msg);
    }

    protected PunchRecordList parsePageJson(int code, String json) {
        return PunchRecordList.parse(json);
    }

    protected PunchRecordList buildPageLocal(int code, String msg) {
        return PunchRecordList.parseOrEmpty(msg);
    }
}
