package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

/**
 * Same parsing and error results as NewsBaseLoader; only the path resource differs.
 */
public class SubTaskLoader extends NewsBaseLoader {

    public SubTaskLoader(Context context, RequestParams params, String groupId) {
        super(context, params, groupId);
    }

    @Override
    public String getUrl() {
        return this.buildPath(groupId, new int[]{R.string.ba3});
    }

}
