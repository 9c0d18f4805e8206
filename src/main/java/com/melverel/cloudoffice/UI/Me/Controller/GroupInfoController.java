package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.GInfoUpdateName;
import com.melverel.cloudoffice.UI.Me.Buiness.GInfoUploadAvatar;
import com.melverel.cloudoffice.UI.Me.Buiness.SetCurrentGroupBusiness;

public class GroupInfoController{
    private Context context;

    public GroupInfoController(Context context) {
        this.context = context;
    }

    /**
     * A new uploader is built per call, so gid must be set before uploadAvatar, or the upload goes
     * out without it.
     */
    public void uploadAvatar(String path , String gid){
        GInfoUploadAvatar avatar = new GInfoUploadAvatar(context);
        avatar.setGid(gid);
        avatar.uploadAvatar(path);
    }

    /**
     * Same order as uploadAvatar: set gid first, then send the new name.
     */
    public void updateName(String name , String gid){
        GInfoUpdateName groupName = new GInfoUpdateName(context);
        groupName.setGid(gid);
        groupName.updateName(name);
    }

    /**
     * The request carries no arguments from here; only the business object decides which group
     * becomes current.
     */
    public void setCurrentGroup(){
        SetCurrentGroupBusiness currentGroup = new SetCurrentGroupBusiness(context);
        currentGroup.request(BaseBusiness.HttpRequestType.Post);
    }

}
