package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ConfigItem;

/**
 * Binds a union id to a calendar and user, returning a ConfigItem on both success and failure.
 */
public class UnionRequest extends CalendarRequest<ConfigItem> {
    public UnionRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        onResult(new ConfigItem().parse(message));
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        onResult(new ConfigItem(state, result));
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.i0);
    }

    /**
     * All three values are sent as given, with no check for null or empty.
     */
    public void bindUnion(String calId, String userId, String unionId) {
        params.put("cal_id", calId);
        params.put("user_id", userId);
        params.put("union_id", unionId);
        super.executeRequest(HttpMethod.Post);
    }
}
