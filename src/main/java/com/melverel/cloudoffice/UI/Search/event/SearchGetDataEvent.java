package com.melverel.cloudoffice.UI.Search.event;

import com.melverel.cloudoffice.UI.Search.Model.SearchItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchGetDataEvent {
    private int state;
    private int code;
    private String message;
    private List models;
    private List items;

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List getModels() {
        return models;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setModels(List models) {
        this.models = models;
    }

    /**
     * Builds the event from a search response; models and items are always non-null, empty unless
     * state is 1.
     */
    public static SearchGetDataEvent parse(JSONObject jsonObject,String itemUrl,int type) {
        SearchGetDataEvent event=new SearchGetDataEvent();

        event.setCode(jsonObject.optInt("code"));
        event.setMessage(jsonObject.optString("message"));
        event.setState(jsonObject.optInt("state"));

        List models=new ArrayList();
        List items=new ArrayList();

        if(event.getState()==1){
            // A state of 1 with no "data" array leaves jsonArray null and yields empty lists.
            JSONArray jsonArray=jsonObject.optJSONArray("data");
            int len=jsonArray==null?0:jsonArray.length();
            if(len>0){
                for(int j=0;j<len;j++){
                    // Headers go into items in the same order as models, so tab order follows the
                    // response order.
                    SearchItem temp=SearchItem.parseItem(jsonArray.optJSONObject(j),itemUrl,type);
                        // item type 0 marks a category header
                        if(temp.getItemType()==0)
                            items.add(temp.getHeader());
                        models.add(temp);
                }
            }
        }

        event.setItems(items);
        event.setModels(models);

        return event;
    }
}
