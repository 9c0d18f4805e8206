package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.ApiResponse;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Posts an ApiResponse on the default EventBus for both outcomes, so subscribers see one event
 * type whether parsing worked or failed.
 */
public class DynamicPostRequest extends DynamicBaseLoader {
    private static final String TAG = DynamicPostRequest.class.getSimpleName();

    public DynamicPostRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(51603);
        ApiResponse apiResponse;
        try {
            // A body that is not a JSON object throws here and is routed to onFailure, so an
            // ApiResponse is still posted. Nothing is returned to the caller either way.
            apiResponse = ApiResponse.parse(new JSONObject(response));
            Logger.error(TAG, "DynamicPostEvent onResponseSuccess");
            EventBus.getDefault().post(apiResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(0, e.getMessage());
        }
        MethodBeat.o(51603);
        return null;

    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(51604);
        // Failures are marked with state 0 and carry only the message.
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setState(0);
        apiResponse.setMessage(errorMessage);
        Logger.error(TAG, "DynamicPostEvent onResponseFail");
        EventBus.getDefault().post(apiResponse);
        MethodBeat.o(51604);
    }

    @Override
    public int getView() {

        return R.string.pv;
    }
}
