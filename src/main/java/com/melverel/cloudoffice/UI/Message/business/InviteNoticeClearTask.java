package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.FlagCountEvent;

import org.json.JSONObject;

/**
 * 邀请提醒清空
 */
public class InviteNoticeClearTask extends ListPresenter {


    /**
     * The action string is handed unchanged to ListPresenter; this class only adds response
     * handling and a title.
     */
    public InviteNoticeClearTask(Context context, String action) {
        super(context, action);
    }


    @Override
    protected Object parseError(int code, String response) {
        return null;
    }

    /**
     * Returns null on every path, so callers learn of success only through the FlagCountEvent
     * posted below.
     */
    @Override
    protected Object parseResponse(int code, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("state") == 1) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                // A response without a "data" object throws here and ends in the catch, so no
                // event is posted.
                if (jsonObject1.optBoolean("del_invite_notice")) {
                    // Posts a cleared flag with a count of 0, only when the server confirms
                    // "del_invite_notice".
                    FlagCountEvent.post(false, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getTitle() {
        return buildKey(R.string.jt);
    }
}
