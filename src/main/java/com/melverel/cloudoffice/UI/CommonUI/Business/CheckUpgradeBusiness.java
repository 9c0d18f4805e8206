package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.UpgradeEvent;
import com.melverel.cloudoffice.UI.CommonUI.Model.UpgradeModel;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpgradeBusiness extends BaseBusiness {

    public CheckUpgradeBusiness(Context context) {
        super(context);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        try {
            JSONObject jsonread = new JSONObject(json);
            UpgradeModel upgradeInfo = UpgradeModel.fromJson(jsonread);

            // Only state 1 posts an UpgradeEvent; other states post nothing at all.
            if (upgradeInfo.getState() == 1) {
                UpgradeEvent event = new UpgradeEvent(upgradeInfo);
                EventBus.getDefault().post(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Both parse errors and request failures post an event without an upgrade.
            EventBus.getDefault().post(new UpgradeEvent(null));
        }

    }

    @Override
    public void onRequestFailure(int requestCode, String error) {
        EventBus.getDefault().post(new UpgradeEvent(null));
    }


    @Override
    public String getRequestUrl() {
        return HttpUtils.buildApiUrl(R.string.url_checkUpgrade_central);
    }
}
