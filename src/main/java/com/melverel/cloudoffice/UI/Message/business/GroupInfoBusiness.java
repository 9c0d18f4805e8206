package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;

/**
 * The group info business of the chat part: fetches one group by its tid (the "tid" param) for the
 * group settings screen. It is the request of TgroupParseBusiness, whose holder carries the parsed
 * group and which also stores that group locally.
 */
public class GroupInfoBusiness extends TgroupParseBusiness {

    public GroupInfoBusiness(RequestParams params, Context context) {
        super(params, context);
    }
}
