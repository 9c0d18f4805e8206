package com.melverel.cloudoffice.UI.Me.Controller;

import com.melverel.cloudoffice.UI.Me.Model.GroupInfoModel;
import com.melverel.cloudoffice.UI.Me.Model.OutGroupModel;

/**
 * A no-op base class; callers override only the callbacks they need, and isCancelled returns false
 * unless overridden.
 */
public class InfoRequestListener {


    public boolean isCancelled(){
        return false;
    }

    public void onError(Exception e){

    }

    public void onOutGroup(OutGroupModel model){

    }

    public void onGroupInfo(GroupInfoModel model){

    }
}
