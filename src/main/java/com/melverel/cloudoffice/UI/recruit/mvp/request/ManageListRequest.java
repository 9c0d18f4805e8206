package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.a.http.RequestParams;

/**
 * Same success and failure shape as the other recruit requests, but fetched with GET.
 */
public class ManageListRequest extends RecruitRequest {
    public ManageListRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The parsed result is cast to ManageList, so parse must hand back that type or the cast
     * throws.
     */
    protected ManageList parseJson(int state, String response) {
        return (ManageList) new ManageList().parse(response);
    }

    /**
     * On failure no parsing happens; the state and raw response are stored so the caller can still
     * show a message.
     */
    protected ManageList buildModel(int state, String response) {
        ManageList manageList = new ManageList();
        manageList.setState(false);
        manageList.setMessage(response);
        return manageList;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cd2;
    }

    @Override
    protected Object onSuccess(int state, String response) {
        return parseJson(state, response);
    }

    @Override
    protected Object onFailureResult(int state, String response) {
        return buildModel(state, response);
    }
}
