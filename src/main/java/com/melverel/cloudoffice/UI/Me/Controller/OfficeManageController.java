package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.OfficeManageBusiness;

public class OfficeManageController {

    Context context;
    OfficeManageRequestListener listener;

    public OfficeManageController(Context context, OfficeManageRequestListener l){
        this.context = context;
        this.listener = l;
    }

    /**
     * The GET goes out with empty params; results come back through the listener given to the
     * constructor.
     */
    public void loadManageData(){
        RequestParams params = new RequestParams();
        OfficeManageBusiness officeManageBusiness = new OfficeManageBusiness(params, context, listener);
        officeManageBusiness.request(BaseBusiness.HttpRequestType.Get);
    }

}
