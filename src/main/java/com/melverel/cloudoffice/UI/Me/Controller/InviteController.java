package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.melverel.cloudoffice.UI.Me.Buiness.DealInviteBusiness;

/**
 * Each action sends one of the strings that InviteDealEvent checks, so the two sets must stay the
 * same.
 */
public class InviteController {
    private Context context;

    public InviteController(Context context){
        this.context = context;
    }

    public void agreeInvite(String uid){
        DealInviteBusiness business = new DealInviteBusiness(context);
        business.dealInvite(uid, "agree");
    }

    public void refuseInvite(String uid){
        DealInviteBusiness business = new DealInviteBusiness(context);
        business.dealInvite(uid, "refuse");
    }

    /**
     * forever_refuse is its own action, not the same as refuse, and InviteDealEvent gives it a
     * separate default message.
     */
    public void foreverRefuseInvite(String uid){
        DealInviteBusiness business = new DealInviteBusiness(context);
        business.dealInvite(uid, "forever_refuse");
    }
}
