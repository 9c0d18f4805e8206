package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.RecentPlaces;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class CirclePositionListRequest extends CircleModelRequest {

    public CirclePositionListRequest(Context context, String gid) {
        super(context);
        params.put("c", "jianli");
        params.put("m", "get_position");
        params.put("gid", gid);
    }

    /**
     * Builds an empty RecentPlaces as the result object, through getConfigAltHost so a subclass
     * can give another type.
     */
    @Override
    protected ListResponse getConfigHost() {
        return getConfigAltHost();
    }

    protected RecentPlaces getConfigAltHost() {
        return new RecentPlaces();
    }

    /**
     * Uses the iq address, with the host moved to rc.office.example in the rc environment.
     */
    @Override
    public String detach() {
        String urlString = context.getString(R.string.iq);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            urlString = urlString.replaceAll("office.example", "rc.office.example");
        }
        return urlString;
    }
}
