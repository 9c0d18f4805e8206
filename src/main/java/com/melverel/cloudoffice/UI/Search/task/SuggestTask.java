package com.melverel.cloudoffice.UI.Search.task;

import android.content.Context;
import android.util.TypedValue;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.event.SearchResponse;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Fetches search suggestions and posts the outcome as a SearchResponse on the EventBus rather than
 * returning it.
 */
public class SuggestTask extends BaseNetworkTask {
    String keyword;

    public SuggestTask(RequestParams requestParams, Context context) {
        super(requestParams, context);
        MethodBeat.i(70481);
        // The request must carry a "keyword" parameter; a missing one makes this constructor
        // throw.
        this.keyword = requestParams.get("keyword").toString();
        MethodBeat.o(70481);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        MethodBeat.i(70482);
        try {
            TypedValue typedValue = new TypedValue();
            // The themed color is resolved on every response, so suggestions follow the current
            // theme.
            context.getTheme().resolveAttribute(R.attr.gz, typedValue, true);
            EventBus.getDefault().post(SearchResponse.parseResponse(new JSONObject(content), this.keyword, context.getResources().getColor(typedValue.resourceId)));
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body is reported like a network failure, so subscribers always get a
            // response with a non-null item list.
            onFailure(0, "");
        }
        MethodBeat.o(70482);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(70483);
        SearchResponse res = new SearchResponse(0, code, msg);
        res.setItems(new ArrayList());
        EventBus.getDefault().post(res);
        MethodBeat.o(70483);
    }

    @Override
    public String detach() {
        MethodBeat.i(70484);
        String string = buildKey(new int[]{R.string.cqd});
        MethodBeat.o(70484);
        return string;
    }
}
