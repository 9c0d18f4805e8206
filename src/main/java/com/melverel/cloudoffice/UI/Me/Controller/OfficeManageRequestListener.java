package com.melverel.cloudoffice.UI.Me.Controller;

import com.melverel.cloudoffice.UI.Me.Model.InviteAndCouponCountsModel;

/**
 * A no-op base class; subclasses override only what they need, and isCancelled returns false
 * unless overridden.
 */
public class OfficeManageRequestListener {


    public boolean isCancelled(){
        return false;
    }

    public void onError(Exception e){

    }

    public  void onInviteAndCouponCounts(InviteAndCouponCountsModel model){

    }

}
