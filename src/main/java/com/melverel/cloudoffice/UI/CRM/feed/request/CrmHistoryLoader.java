package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicHotTopicListModel;

import org.json.JSONException;

public class CrmHistoryLoader extends CrmTypedLoader<DynamicHotTopicListModel> {

    public CrmHistoryLoader(Context context, String gid) {
        super(context, gid);
    }

    /**
     * parseFailureResponse, the failure path, routes to buildFailure and parseError, which ends the
     * success path, to buildSuccess, so the caller always gets a DynamicHotTopicListModel.
     */
    @Override
    protected Object parseFailureResponse(int statusCode, String response) {
        MethodBeat.i(51610);
        DynamicHotTopicListModel result = buildFailure(statusCode, response);
        MethodBeat.o(51610);
        return result;
    }

    @Override
    protected Object parseError(int state, String errorMessage) {
        MethodBeat.i(51609);
        DynamicHotTopicListModel result = buildSuccess(state, errorMessage);
        MethodBeat.o(51609);
        return result;
    }

    protected DynamicHotTopicListModel buildSuccess(int statusCode, String response) {
        MethodBeat.i(51606);
        DynamicHotTopicListModel success = new DynamicHotTopicListModel();
        // Malformed JSON gives an unsuccessful model with a generic message instead of throwing.
        try {
            success.parseHotTopics(response);
        } catch (JSONException e) {
            e.printStackTrace();
            success.setSuccess(false);
            success.setMessage(context.getString(R.string.c26));
        }
        MethodBeat.o(51606);
        return success;
    }

    protected DynamicHotTopicListModel buildFailure(int state, String errorMessage) {
        MethodBeat.i(51607);
        DynamicHotTopicListModel failure = new DynamicHotTopicListModel();
        failure.setSuccess(false);
        failure.setCode(state);
        failure.setMessage(errorMessage);
        MethodBeat.o(51607);
        return failure;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(51608);
        // The path is built under the group id, which falls back to the current user's code.
        String url = getStringByIds(R.string.lh);
        MethodBeat.o(51608);
        return url;
    }
}
