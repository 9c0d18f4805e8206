package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Base for list responses: parses the common state, code and message fields, then passes "data" to
 * parseObject if it is an object or to parseArray if it is an array.
 */
public class ListResponse<E> extends TaskResult implements Validatable {
    int requestTag;

    List<E> items = new ArrayList<>();
    public Map<String, Object> paramsMaps = new HashMap<>();


    Action1<JSONObject> callback;

    public ListResponse() {
        MethodBeat.i(87739);
        MethodBeat.o(87739);
    }

    /**
     * Makes a failed response that carries only the error code and message, with no items.
     */
    public static ListResponse createError(int code, String message) {
        MethodBeat.i(87740);
        ListResponse listResponse = new ListResponse();
        listResponse.setState(false);
        listResponse.setMessage(message);
        listResponse.setCode(code);
        MethodBeat.o(87740);
        return listResponse;
    }

    public void parseJson(String response) {
        MethodBeat.i(87741);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            this.json = response;
            // State is true for either a numeric 1 or the boolean true, so both server forms work.
            this.state = jsonObject.optInt("state") == 1;
            if (jsonObject.optBoolean("state")) {
                this.state = true;
            }

            this.code = jsonObject.optInt("code");
            this.message = jsonObject.optString("message");
            // Only one of these two lookups can succeed, because "data" is either an object or an
            // array.
            JSONObject jsonData = jsonObject.optJSONObject("data");
            if (jsonData != null) {
                parseObject(jsonData);
            }

            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) parseArray(jsonArray);
        } catch (JSONException e) {
            // Input that is not JSON becomes a failure with code 0 and a local message, instead of
            // throwing.
            state = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        MethodBeat.o(87741);
    }

    public List<E> getItems() {
        return items;
    }


    public int getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(int requestTag) {
        this.requestTag = requestTag;
    }


    /**
     * By default passes the data object to callback if one is set. Subclasses that override this
     * skip the callback.
     */
    protected void parseObject(JSONObject jsonObject) {
        MethodBeat.i(87742);
        if (callback != null) {
            callback.call(jsonObject);
        }
        MethodBeat.o(87742);
    }

    /**
     * Does nothing by default; subclasses fill items here.
     */
    protected void parseArray(JSONArray array) {

    }


    @Override
    public boolean isValid() {
        return false;
    }
}
