package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.DetailResult;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Always posts a DetailResult. Errors and failures post an empty one so listeners can stop
 * waiting.
 */
public class DynamicTaskLoader extends DynamicBaseLoader {
    public DynamicTaskLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        MethodBeat.i(51632);
        try {
            JSONObject jsonObject = new JSONObject(response);
            DetailResult result = DetailResult.parse(jsonObject);
            EventBus.getDefault().post(result);
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new DetailResult());
        }
        MethodBeat.o(51632);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(51633);
        EventBus.getDefault().post(new DetailResult());
        MethodBeat.o(51633);
    }

    @Override
    public int getView() {
        return R.string.l4;
    }
}
