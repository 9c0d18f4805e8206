package com.melverel.account.model;

import org.json.JSONObject;

/**
 * 简单的操作结果
 */
public class OperationResult extends BaseResponse {
    /**
     * Never throws; bad JSON gives a default result.
     */
    public static OperationResult parse(String raw) {
        OperationResult operationResult = new OperationResult();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(operationResult, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return operationResult;
    }
}
