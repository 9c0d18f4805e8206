package com.melverel.cloudoffice.UI.Me.Controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.Buiness.radar.PushareContactCardBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.radar.PushareJoinGroupBusiness;
import com.melverel.cloudoffice.UI.Me.Buiness.radar.PushareRecvBusiness;
import com.melverel.cloudoffice.UI.Me.Model.radar.RadarInfo;

/**
 * 处理Pushare相关请求的
 */
public class PushareController {

    /**
     * The join and contact-card business objects are built once and reused across calls, while
     * receiveShare builds a fresh one each time.
     */
    private Context context;
    private PushareJoinGroupBusiness joinGroupBusiness;
    private PushareContactCardBusiness contactCardBusiness;

    public PushareController(Context context) {
        this.context = context;
        joinGroupBusiness = new PushareJoinGroupBusiness(this.context);
        contactCardBusiness = new PushareContactCardBusiness(this.context);
    }

    /**
     * The last three arguments are always sent as empty strings from here.
     */
    public void joinGroup(double longitude, double latitude, String pushareID, String friend_uid) {
        joinGroupBusiness.requestJoinGroup(longitude, latitude, pushareID, friend_uid,"","","");
    }

    public void receiveShare(RadarInfo radarInfo) {
        PushareRecvBusiness business = new PushareRecvBusiness(new RequestParams(), context);
        business.requestRecv(radarInfo);
    }

    public void sendContactCard(double longitude,double latitude , String pushareID, String friend_uid){
        contactCardBusiness.requestContactCard(longitude,latitude,pushareID,friend_uid);
    }
}
