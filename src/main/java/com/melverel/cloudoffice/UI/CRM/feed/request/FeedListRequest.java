package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.Util.JsonLogger;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedListRequest extends DynamicBaseLoader {
    private int totalCount;
    private boolean refreshing = false;
    private JsonLogger timer = new JsonLogger("GetFeedListBusiness", "networkTime");
    private int start;
    /**
     * Set once a refresh was asked for through setRefresh.
     */
    private boolean refreshRequested;

    public FeedListRequest(RequestParams requestParams, Context context, CRMViewCallback mViewCallback) {
        super(requestParams, context, mViewCallback);
        MethodBeat.i(51614);
        timer.mark("begin_network");
        if (requestParams.containsKey("start")) {
            // Parses start into an int. A value that is not numeric throws NumberFormatException
            // from the constructor. If start is absent it stays at 0.
            this.start = Integer.parseInt(requestParams.get("start").toString());
        }
        MethodBeat.o(51614);
    }

    public void setRefresh(boolean refresh) {
        this.refreshing = refresh;
        this.refreshRequested = true;
    }

    public void checkViewAttached() {
        MethodBeat.i(51615);
        if (refreshing) {
            request(HttpMethod.Get);
        } else {
            // The non-refresh path goes straight to the base executeRequest and clears refreshing
            // first.
            loadWithoutRefresh(HttpMethod.Get);
        }
        MethodBeat.o(51615);
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {
        MethodBeat.i(51616);
        super.executeRequest(httpMethod);
        MethodBeat.o(51616);
    }

    private void loadWithoutRefresh(HttpMethod get) {
        MethodBeat.i(51617);
        refreshing = false;
        super.executeRequest(get);
        MethodBeat.o(51617);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51618);
        timer.mark("network_request_success");
        DynamicListResponse result;
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            result = new DynamicListResponse(this.context, json);
            timer.mark("network_build_done");
            timer.finish();
            timer.print();

            // The list response code is stored as totalCount and reported with every error.
            totalCount = result.getCode();
            // A successful result returns the response object. A failed one returns only its
            // message String, and onResult tells the two apart by type.
            if (result.getState() == 1) {
                MethodBeat.o(51618);
                return result;
            } else {
                String message = result.getMessage();
                MethodBeat.o(51618);
                return message;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(51618);
        // Returning null means the JSON was malformed, and onResult reports it with a generic
        // string.
        return null;
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(51619);
        super.onResult(result);
        if (result != null) {
            if (result instanceof String) {
                if (uiCallback != null) {
                    uiCallback.onRequestFailed(totalCount, result.toString());
                }
            } else {
                DynamicListResponse response = (DynamicListResponse) result;
                response.setPage(start);
                // The loaded flag records whether this load was a refresh. refreshing is then
                // reset so later page loads are not marked as refreshes.
                response.setLoaded(refreshing);
                if (uiCallback != null) {
                    uiCallback.onListLoaded(response);
                }
                refreshing = false;
            }
        } else {
            if (uiCallback != null) {
                uiCallback.onRequestFailed(totalCount, this.context.getString(R.string.bt_));
            }
        }
        MethodBeat.o(51619);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(51620);
        if (uiCallback != null) {
            uiCallback.onRequestFailed(totalCount, errorMessage);
        }
        MethodBeat.o(51620);
    }

    @Override
    public int getView() {
        return R.string.lc;
    }
}
