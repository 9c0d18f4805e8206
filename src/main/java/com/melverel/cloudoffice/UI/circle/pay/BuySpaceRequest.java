package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.SyncApiTask;

public class BuySpaceRequest extends SyncApiTask {

    protected boolean renewalEnabled = false;

    /**
     * Both flags are forced off for every new instance; callers opt back in through the setters,
     * and setRenewalEnabled chains.
     */
    public BuySpaceRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
        setRenewalEnabled(false);
        setAutoRefresh(false);
    }

    public SyncApiTask setRenewalEnabled(boolean renewalEnabled) {
        this.renewalEnabled = renewalEnabled;
        return this;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        setDynamicIdc(autoRefresh);
    }

    /**
     * The URL is fixed and ends with "&", so appended parameters follow it directly.
     */
    @Override
    public String detach() {
        //升级空间固定参数
        return "https://vip.example/?ac=buyspace&mbl=android&renewal_service=1&";
    }

}
