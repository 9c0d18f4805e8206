package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.a.http.RequestParams;

public abstract class HandlerRequest extends BaseNetworkTask {


    protected DataEventListener callback;
    protected Handler handler;

    public HandlerRequest(RequestParams params, Context context, DataEventListener callback, Handler handler) {
        super(params, context);

        this.handler = handler;
        this.callback = callback;
    }


    @Override
    public String detach() {
        return buildPathFromIds(new int[]{getView()});
    }


    public abstract int getView();


}
