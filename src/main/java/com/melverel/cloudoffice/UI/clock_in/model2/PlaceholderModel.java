package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

/**
 * Description：不解析任何数据的响应
 */
public class PlaceholderModel extends ClockApiResponse {
    /**
     * Left empty on purpose; nothing from the body is kept.
     */
    @Override
    protected void parseJson(JSONObject json) {

    }
}
