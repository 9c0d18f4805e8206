package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.GroupShareParser;
import com.melverel.cloudoffice.UI.CRM.event.IntHolder;
import com.melverel.cloudoffice.UI.Message.model.BaseResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrmListPresenter extends BaseCrmPresenter {


    public CrmListPresenter(RequestParams parameters, Context context, ResultCallback presenter) {
        super(parameters, context, presenter);
    }


    /**
     * Delivers results itself through the main-thread handler and always returns null, so the
     * normal result path gets nothing.
     */
    @Override
    public Object parseResponse(int code, String message) {
        MethodBeat.i(51716);

        IntHolder responseHolder = new IntHolder();

        try {

            JSONObject object = new JSONObject(message);

            // Only state 1 counts as success. Otherwise the server message is passed on.
            boolean state = object.optInt("state") == 1;

            responseHolder.setSuccess(state);

            if (state) {

                JSONObject dataObj = object.optJSONObject("data");
                // A success reply without data or list throws here and goes to handleError.
                responseHolder.setValue(dataObj.optInt("count"));
                JSONArray listObj = dataObj.optJSONArray("list");

                ArrayList list = new ArrayList<>();
                GroupShareParser shareParser = new GroupShareParser();

                for (int i = 0; i < listObj.length(); i++) {
                    JSONObject obj = listObj.optJSONObject(i);
                    list.add(shareParser.parseJson(obj));
                }

                responseHolder.setPayload(list);

            } else {
                String error = object.optString("message");
                responseHolder.setMessage(error);
            }


        } catch (Exception e) {
            handleParseError(responseHolder);
        } finally {
            // Runs on both success and error, so the callback always gets one result from a parsed
            // response.
            handler.post(() -> deliverResult(responseHolder));
        }

        MethodBeat.o(51716);
        return null;
    }

    private void deliverResult(IntHolder responseHolder) {
        MethodBeat.i(51720);

        callback.onListResult(responseHolder);

        MethodBeat.o(51720);
    }

    @Override
    public void onFailure(int code, String message) {
        MethodBeat.i(51717);

        // success is left at IntHolder's default, and the message is delivered on the main thread.
        IntHolder holder = new IntHolder();
        holder.setMessage(message);
        handler.post(() -> deliverFailure(holder));

        MethodBeat.o(51717);
    }

    private void deliverFailure(IntHolder holder) {
        MethodBeat.i(51719);

        callback.onListResult(holder);

        MethodBeat.o(51719);
    }


    @Override
    public String getUrl() {
        MethodBeat.i(51718);

        String toReturn = buildUrl(keyword, new int[]{R.string.as6});

        MethodBeat.o(51718);
        return toReturn;
    }

}
