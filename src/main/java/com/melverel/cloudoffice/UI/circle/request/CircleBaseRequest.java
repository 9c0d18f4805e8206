package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.New.ListPresenter;

/**
 * Function :  圈子json请求基类
 */

public abstract class CircleBaseRequest<T extends JsonResponse> extends ListPresenter<T> {

    public CircleBaseRequest(Context context) {
        super(context);
    }

    public CircleBaseRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Every request built on this base goes to the same fixed "mapp" address, whatever params are
     * set.
     */
    @Override
    public String detach() {
        return "http://q.office.example/mapp/";
    }
}
