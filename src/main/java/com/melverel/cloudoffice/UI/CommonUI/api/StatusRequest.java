package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.AppUpdateInfo;
import com.melverel.cloudoffice.UI.CommonUI.event.ModelHolderEvent;
import com.melverel.cloudoffice.Util.ApiUrls;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the update status and announces the result on the default EventBus instead of returning
 * it.
 */
public class StatusRequest extends BaseNetworkTask {
    public StatusRequest(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(73931);
        try {
            AppUpdateInfo parse = AppUpdateInfo.parse(new JSONObject(str));
            // Only a state of 1 produces a ModelHolderEvent; any other state posts nothing.
            if (parse.getState() == 1) {
                ModelHolderEvent modelHolderEvent = new ModelHolderEvent(parse);
                EventBus.getDefault().post(modelHolderEvent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new ModelHolderEvent(null));
        }
        MethodBeat.o(73931);
        // The result travels through the event bus, so the return value is always null.
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(73932);
        EventBus.getDefault().post(new ModelHolderEvent(null));
        MethodBeat.o(73932);
    }

    @Override
    public String detach() {
        MethodBeat.i(73933);
        String yunUrl = ApiUrls.getInstance().getYunUrl(new int[]{R.string.a99});
        MethodBeat.o(73933);
        return yunUrl;
    }
}
