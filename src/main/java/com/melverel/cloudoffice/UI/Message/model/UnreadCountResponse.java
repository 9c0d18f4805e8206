/*
 * Carries an unread count given at construction; parseJson reads nothing, so the body never
 * changes the count.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class UnreadCountResponse extends JsonResponse {

    private int count;

    public UnreadCountResponse(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void parseJson(JSONObject json) {

    }
}
