package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.action.JoinGroupTask;
import com.melverel.cloudoffice.UI.Me.action.PushShareTask;
import com.melverel.cloudoffice.UI.Me.action.ShareContactTask;
import com.melverel.cloudoffice.UI.Me.entity.model.ShareInfo;

public class LocationApi {

    private Context context;
    private JoinGroupTask mapApi;
    private ShareContactTask shareApi;

    public LocationApi(Context context) {
        this.context = context;
        // Both tasks are created once per LocationApi and reused for every call.
        mapApi = new JoinGroupTask(context);
        shareApi = new ShareContactTask(context);
    }

    /** Save the selected location for the group. */
    public void saveLocation(String gid, double longitude, double latitude, String address, String label, int type) {
        // The last three string arguments are always sent as empty strings.
        mapApi.joinGroup(gid, longitude, latitude, address, label, type, "", "", "");
    }

    /** Upload a poi via PushShareTask. */
    public void uploadPoi(ShareInfo shareInfo, String gid) {
        // Each upload gets a fresh, empty RequestParams.
        PushShareTask req = new PushShareTask(new RequestParams(), context);
        req.submitPushShare(shareInfo, gid);
    }

    /** Hand the location to the share task. */
    public void openMap(double longitude, double latitude, String address, String label) {
        shareApi.shareContactCard(longitude, latitude, address, label);
    }
}
