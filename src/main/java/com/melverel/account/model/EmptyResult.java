package com.melverel.account.model;

import org.json.JSONObject;

/**
 * 空返回结果
 */
public class EmptyResult extends BaseResponse {
    /**
     * Never throws; bad JSON leaves the default state.
     */
    public static EmptyResult parse(String raw) {
        EmptyResult emptyResult = new EmptyResult();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(emptyResult, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emptyResult;
    }
}
