package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailResponse extends BaseResponse {
    NewsCategoryList.NewsCategory category;

    public NewsDetailResponse() {
    }

    public NewsDetailResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public NewsCategoryList.NewsCategory getCategory() {
        return category;
    }

    public void setCategory(NewsCategoryList.NewsCategory category) {
        this.category = category;
    }

    public static NewsDetailResponse parse(String json) {
        MethodBeat.i(72803);
        NewsDetailResponse response = new NewsDetailResponse();
        try {
            JSONObject data = new JSONObject(json);

            parseBase(response, data);

            data = data.optJSONObject("data");
            if (data != null) {
                // The whole "data" object is read as a single category; without it the category
                // stays null.
                response.setCategory(new NewsCategoryList.NewsCategory(data));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(72803);
        return response;
    }
}
