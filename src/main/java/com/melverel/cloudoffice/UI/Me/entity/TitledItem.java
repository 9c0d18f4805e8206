package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * A title-only row that can never be selected; parseData reads nothing, so the title must be set
 * with setTitle.
 */
public class TitledItem extends JsonResponse implements Validatable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {

    }
}
