package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;

/**
 * Chooses the endpoint from type: 1 and 2 have their own resources, and any other value uses the
 * default one.
 */
public class CrmTypedPresenter extends CrmDetailPresenter {

    private int type;

    public CrmTypedPresenter(RequestParams parameters, Context context, CRMViewCallback presenter) {
        super(parameters, context, presenter);
        // Typed lists turn autoLoad off for FeedResult parsing.
        autoLoad = false;
    }

    public void setType(int id) {
        type = id;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(51673);

        // Uses getView here, not the fixed resource the parent class uses.
        String toReturn = buildPath(keyword, new int[]{getView()});

        MethodBeat.o(51673);
        return toReturn;
    }

    @Override
    public int getView() {
        int id = 0;
        if (type == 1) {
            id = R.string.jl;
        } else if (type == 2) {
            id = R.string.jk;
        } else {
            id = R.string.jm;
        }

        return id;
    }
}
