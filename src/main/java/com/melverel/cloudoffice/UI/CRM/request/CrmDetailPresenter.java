package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.FeedResult;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicBaseLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a CRM feed detail and passes the parsed FeedResult to the UI callback.
 */
public class CrmDetailPresenter extends DynamicBaseLoader {

    protected String keyword;

    /**
     * Passed to FeedResult.parseResponse. Subclasses turn it off.
     */
    protected boolean autoLoad = true;

    public CrmDetailPresenter(RequestParams parameters, Context context, CRMViewCallback presenter) {
        super(parameters, context, presenter);
    }

    public void toTestDomain(String target) {
        keyword = target;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(51670);

        String toReturn = buildPath(keyword, new int[]{R.string.jq});

        MethodBeat.o(51670);
        return toReturn;
    }

    @Override
    public Object parseResponse(int code, String message) {
        MethodBeat.i(51671);

        try {

            JSONObject json = new JSONObject(message);

            // Returns the parsed result directly. On a JSON error the method returns null, and
            // onResult then passes null to onStatusChanged.
            FeedResult target = FeedResult.parseResponse(json, autoLoad);

            MethodBeat.o(51671);
            return target;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(51671);
        return null;
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onResult(Object response) {
        MethodBeat.i(51672);

        super.onResult(response);

        uiCallback.onStatusChanged((FeedResult) response);

        MethodBeat.o(51672);
    }

    @Override
    public int getView() {
        return 0;
    }
}
