package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.a.http.RequestParams;

/**
 * Base for requests that build their view address from j3.
 */
public abstract class CircleTitledRequest<T> extends NetPresenter<T> {
    public CircleTitledRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * Builds from j3 with "-1" and no extra resource ids.
     */
    public String getView() {
        return buildApiUrl(this.context.getString(R.string.j3), "-1", new int[0]);
    }
}
