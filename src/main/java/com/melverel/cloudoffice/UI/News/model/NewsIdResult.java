package com.melverel.cloudoffice.UI.News.model;

import org.json.JSONObject;

/**
 * Result of an operation that returns a news id; newsTypeId is never filled from JSON here.
 */
public class NewsIdResult extends BaseResponse {
    public String newsId;
    public String newsTypeId;

    public static NewsIdResult fromJson(String jsonString) {
        NewsIdResult result = new NewsIdResult();
        try {
            JSONObject json = new JSONObject(jsonString);
            parseBaseFields(result, json);
            // news_id is read only on success, so failed responses leave newsId null.
            if (result.isSuccess()) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    result.setNewsId(data.optString("news_id"));
                }

            }
        } catch (Exception e) {
            // Any failure, including malformed JSON, is logged and a partly filled result is
            // returned instead of thrown.
            e.printStackTrace();
        }
        return result;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
