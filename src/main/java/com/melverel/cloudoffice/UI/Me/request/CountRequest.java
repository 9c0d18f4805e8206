package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LevelGroups;
import com.melverel.a.http.RequestParams;

public class CountRequest extends NetPresenter {


    public CountRequest(Context context) {
        super(new RequestParams(), context);
    }

    @Override
    protected LevelGroups parseEntity(int code, String json) {
        try {
            LevelGroups groups = new LevelGroups(json);
            // Calling size on a successful result throws if level 1 is null, which the catch turns
            // into an empty LevelGroups.
            if (groups.isSuccess()) {
                groups.getLevel1().size();
            }
            return groups;
        } catch (Exception e) {
            // Any parse failure returns an empty LevelGroups, never null.
            e.printStackTrace();
            return new LevelGroups();
        }
    }


    @Override
    protected LevelGroups buildEntity(int code, String message) {
        LevelGroups groups = new LevelGroups();
        groups.code = code;
        groups.message = message;
        return groups;
    }

    @Override
    public String getUrl() {
        return buildApiUrl(new int[]{R.string.nh});
    }
}
