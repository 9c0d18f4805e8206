package com.melverel.cloudoffice.UI.Search.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchResult;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a search request and reports to the supplied Handler: what 273 carries a SearchResult, 274
 * carries the failure message.
 */
public class SearchTask extends BaseNetworkTask {
    private Handler handler;
    private int moduleId;
    String keyword;
    private String title;

    /**
     * Sets the text that detach returns for this request.
     */
    public void toTestDomain(String title) {
        this.title = title;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public SearchTask(RequestParams requestParams, Context context, Handler handler) {
        super(requestParams, context);
        MethodBeat.i(70469);
        this.handler = handler;
        this.keyword = requestParams.get("keyword").toString();
        MethodBeat.o(70469);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        MethodBeat.i(70470);
        try {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.gz, typedValue, true);
            SearchResult result = SearchResult.parse(new JSONObject(content), this.moduleId, this.keyword, context.getResources().getColor(typedValue.resourceId));
            // Only results with state 1 are delivered; other states and JSON errors send no
            // message at all.
            if (result.getState() == 1) {
                // The handler must be non-null, so this task needs a SearchDispatcher built with a
                // Handler.
                Message msg = this.handler.obtainMessage();
                msg.what = 273;
                msg.obj = result;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(70470);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(70471);
        Message message = this.handler.obtainMessage();
        message.what = 274;
        message.obj = msg;
        message.sendToTarget();
        MethodBeat.o(70471);
    }

    @Override
    public String detach() {
        return this.title;
    }
}
