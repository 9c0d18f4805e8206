package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Holds a count that is set by callers; parseData reads nothing.
 */
public class FileCountResult extends JsonResponse {
    private int count;
    /** 1 when skipping silent parts is on. */
    private int skipSilence;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSkipSilence() {
        return skipSilence;
    }

    public void setSkipSilence(int skipSilence) {
        this.skipSilence = skipSilence;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
