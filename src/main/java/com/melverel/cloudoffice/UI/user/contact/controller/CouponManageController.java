package com.melverel.cloudoffice.UI.user.contact.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.user.contact.business.CouponManageBusiness;

public class CouponManageController {
    Context context;
    CouponManageRequestListener listener;

    public CouponManageController(Context context, CouponManageRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sends user_id as a POST; the result goes to the listener given in the constructor.
     */
    public void loadCoupons(String userId) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        CouponManageBusiness business = new CouponManageBusiness(params, context, listener);
        business.request(BaseBusiness.HttpRequestType.Post);
    }

}
