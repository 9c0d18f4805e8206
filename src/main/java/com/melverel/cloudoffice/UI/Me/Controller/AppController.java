package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.UI.Me.Buiness.App.GetGroupServiceListBusiness;

/**
 * Each call builds a new business object and posts the group service list request; this controller
 * keeps no per-request state.
 */
public class AppController extends BaseRequest {

    public AppController(Context context) {
        super(context);
    }

    public void loadServiceList(){
        GetGroupServiceListBusiness serviceListBusiness = new GetGroupServiceListBusiness(context);
        serviceListBusiness.request(BaseBusiness.HttpRequestType.Post);
    }

}
