package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.OutGroupBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.RequestGroupInfoBusiness;

/**
 * The one listener passed in is shared by every request this controller starts, so its callbacks
 * must tell the replies apart by method.
 */
public class InfoController {

    Context context;
    InfoRequestListener listener;

    public InfoController(Context context, InfoRequestListener l) {
        this.context = context;
        this.listener = l;
    }

    /**
     * The params are sent empty; the business object is left to fill in anything it needs.
     */
    public void requestOutGroup(){
        RequestParams params = new RequestParams();
        OutGroupBusiness outGroupBusiness = new OutGroupBusiness(params, context, listener);
        outGroupBusiness.request(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * The about value is sent unchanged as the about query parameter of a GET request.
     */
    public void requestGroupInfo(int about){
        RequestParams params = new RequestParams();
        params.put("about", about);
        RequestGroupInfoBusiness groupBusiness = new RequestGroupInfoBusiness(params, context, listener);
        groupBusiness.request(BaseBusiness.HttpRequestType.Get);
    }

}
