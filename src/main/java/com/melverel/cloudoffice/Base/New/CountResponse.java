/*
 * Response holding only a count, read from the data object during parse; a missing or non-numeric
 * count keeps the previous value, zero on a new instance.
 */
package com.melverel.cloudoffice.Base.New;

import org.json.JSONObject;

/**
 * 只带数量的回复，data 中的 count
 */
public class CountResponse extends JsonResponse {

    private int count;

    public CountResponse() {
    }

    public CountResponse(String json) {
        parse(json);
    }

    public CountResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseData(JSONObject json) {
        count = json.optInt("count", count);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
