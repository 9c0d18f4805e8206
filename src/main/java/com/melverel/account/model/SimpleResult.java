package com.melverel.account.model;

import org.json.JSONObject;

/**
 * 只有State的结果返回
 */
public class SimpleResult extends BaseResponse {

    /**
     * Never throws; bad JSON gives a default result.
     */
    public static SimpleResult parse(String raw) {
        SimpleResult result = new SimpleResult();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(result, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
