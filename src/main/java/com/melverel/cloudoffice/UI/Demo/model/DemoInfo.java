package com.melverel.cloudoffice.UI.Demo.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class DemoInfo extends JsonResponse {

    private int count;

    private ArrayList<NewsItem> newsList;

    public DemoInfo() {
        MethodBeat.i(34717);
        newsList = new ArrayList<>();
        MethodBeat.o(34717);
    }

    public DemoInfo(boolean isOK, int state, String string) {
        super(isOK, state, string);
        MethodBeat.i(34718);
        newsList = new ArrayList<>();
        MethodBeat.o(34718);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(34719);
        count = json.optInt("count");

        dispatchArray(json.optJSONArray("list"), new ArrayCallback() {

            @Override
            public void onItem(JSONObject json) {
                MethodBeat.i(34716);
                NewsItem item = new NewsItem();
                item.setNewsId(json.optString("news_id"));
                newsList.add(item);
                MethodBeat.o(34716);
            }

        });
        MethodBeat.o(34719);
    }

    public int getCount() {
        return count;
    }

    public ArrayList<NewsItem> getNewsList() {
        return newsList;
    }

    public static class NewsItem {

        private String newsId;

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

    }

}
