/*
 * Holds a chat message list that is set from outside through setItems. parseJson reads nothing, so
 * parsing a body leaves the list unchanged, and it stays null until set.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.List;

import org.json.JSONObject;

public class ItemListResponse extends JsonResponse {

    private List<ChatMessage3> items;

    public List<ChatMessage3> getItems() {
        return items;
    }

    public void setItems(List<ChatMessage3> items) {
        this.items = items;
    }

    @Override
    protected void parseJson(JSONObject json) {

    }

}
