/*
 * Carries the outcome of a download request: a success flag, error text, an optional payload and
 * size, and a numeric code. parseJson fills only the flag and the error from a server reply, so
 * data, size and code keep whatever their setters gave them.
 */
package com.melverel.cloudoffice.Download.New.task;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

public class DownloadStatus implements Serializable {

    private boolean state = false;
    private String error;
    private Object data;
    private long size;
    private int code = 0;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A null object leaves every field as it was. A missing "state" key reads as false and a
     * missing "error" key as an empty string, as org.json's opt methods do.
     */
    public void parseJson(JSONObject json) {
        MethodBeat.i(91873);

        if (json != null) {
            setState(json.optBoolean("state"));

            setError(json.optString("error"));
        }

        MethodBeat.o(91873);
    }


}
