package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;
import com.melverel.a.http.RequestParams;

public class TaskRequest extends NetPresenter {

    private String groupId;

    @Override
    protected Object parseError(int responseCode, String json) {
        MethodBeat.i(80848);
        AttachListResult result = parseTask(responseCode, json);
        MethodBeat.o(80848);
        return result;
    }

    @Override
    protected Object parseSuccess(int responseCode, String json) {
        MethodBeat.i(80847);
        AttachListResult result = buildTask(responseCode, json);
        MethodBeat.o(80847);
        return result;
    }

    public void toTestDomain(String domain) {
        groupId = domain;
    }

    public TaskRequest(Context context, RequestParams entityHandler) {
        super(entityHandler, context);
    }


    /**
     * Error bodies go through the AttachListResult(String) constructor.
     */
    protected AttachListResult parseTask(int responseCode, String json) {
        MethodBeat.i(80844);
        AttachListResult result = new AttachListResult(json);
        MethodBeat.o(80844);
        return result;
    }


    /**
     * Success bodies go through fromJsonString instead of the constructor.
     */
    protected AttachListResult buildTask(int responseCode, String json) {
        MethodBeat.i(80845);
        AttachListResult result = new AttachListResult().fromJsonString(json);
        MethodBeat.o(80845);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(80846);
        // groupId is null unless toTestDomain has been called first.
        String result = buildPath(groupId, R.string.qe);
        MethodBeat.o(80846);
        return result;
    }
}
