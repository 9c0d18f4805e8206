package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * 空数据处理类
 *
 */

public class EmptyResult extends JsonResponse {
    /**
     * Used for responses whose data is deliberately ignored.
     */
    @Override
    public void parseData(JSONObject data) {

    }
}
