package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.LabelValuePair;
import com.melverel.cloudoffice.UI.CRM.event.CrmMarker;
import com.melverel.cloudoffice.UI.CRM.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取部门列表请求器
 */
public class DepartmentListRequest extends BaseCrmPresenter {

    /**
     * Takes the request parameters, and the callback that receives one CrmMarker for each response
     * or failure.
     */
    public DepartmentListRequest(RequestParams params, Context context, ResultCallback resultCallback) {
        super(params, context, resultCallback);
    }

    @Override
    public Object parseResponse(int statuCode, String responseString) {

        // Parses the department list into a CrmMarker and always returns null; the caller gets the
        // result only through the callback.
        MethodBeat.i(51706);
        final CrmMarker marker = new CrmMarker();
        try {
            JSONObject response = new JSONObject(responseString);
            // A missing or non-numeric "state" reads as 0, so the response counts as failed.
            boolean state = response.optInt("state") == 1;
            marker.setSuccess(state);
            if (state) {
                JSONObject jsonObject = response.optJSONObject("data");
                // If "data" or "list" is absent, this throws and the catch below handles it.
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                List<LabelValuePair> dataList = new ArrayList<>();
                // An empty list still succeeds and gives an empty dataList.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject secondObject = jsonArray.optJSONObject(i);
                    LabelValuePair labelValuePair = new LabelValuePair();
                    labelValuePair.setLabel(secondObject.optString("dep_id"));
                    labelValuePair.setValue(secondObject.optString("name"));
                    dataList.add(labelValuePair);
                }
                marker.setPayload(dataList);
            } else {
                marker.setMessage(response.optString("message"));
            }
        } catch (Exception e) {
            // The marker is still posted from the finally block, so the callback runs once even
            // when parsing fails.
            onParseError((BaseEvent) marker);
        } finally {
            // Posting through the handler delivers the result on the handler's thread, not on the
            // network thread.
            handler.post(() -> notifySuccess(marker));
        }
        MethodBeat.o(51706);
        return null;
    }

    /**
     * Passes a parsed marker to the callback; it runs only through handler.post.
     */
    private void notifySuccess(CrmMarker marker) {
        MethodBeat.i(51710);
        callback.onResult(marker);
        MethodBeat.o(51710);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        MethodBeat.i(51707);
        CrmMarker marker = new CrmMarker();
        marker.setMessage(errorMessage);
        handler.post(() -> notifyError(marker));
        MethodBeat.o(51707);
    }

    private void notifyError(CrmMarker marker) {
        MethodBeat.i(51709);
        callback.onResult(marker);
        MethodBeat.o(51709);
    }

    @Override
    public String detach() {
        MethodBeat.i(51708);
        String buildPath = buildPathFromIds(
                R.string.asq
        );
        MethodBeat.o(51708);
        return buildPath;
    }
}
