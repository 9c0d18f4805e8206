package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Holds a count that is set by callers; parseData reads nothing.
 */
public class FileCountResult extends JsonResponse {
    private int count;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
