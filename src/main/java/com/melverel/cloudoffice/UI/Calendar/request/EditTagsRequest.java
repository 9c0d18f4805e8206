package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarLabelModel;
import com.melverel.cloudoffice.UI.Calendar.model.EventEditRequest;

import java.util.List;

/**
 * 编辑日历标签
 */
public class EditTagsRequest extends CalendarRequest<CalendarLabelModel> {
    /**
     * Kept so both the parsed result and the failure result carry the calendar id they refer to.
     */
    String calId;

    public EditTagsRequest(Context context, String gid) {
        super(context, gid);
    }

    public EditTagsRequest(Context context, String gid, EventEditRequest eventUpdate) {
        super(gid, eventUpdate.toForm(), context);
        calId = eventUpdate.calId;
    }

    @Override
    public Object parseResponse(int state, String message) {
        CalendarLabelModel result = new CalendarLabelModel(calId);
        result.parse(message);
        onResult(result);
        // The result is delivered through onResult, so null is returned here.
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        onResult(new CalendarLabelModel(state, result, calId));
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.hv);
    }

    /**
     * Sets calId before the params because the result models read it when the response arrives.
     */
    public void editTags(String id, String userId, List<String> tags) {
        this.calId = id;
        params.put("op", "edit_tags");
        params.put("cal_id", calId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        // An empty "tags" value is sent so the server gets an explicit empty list instead of a
        // missing key.
        if (tags == null || tags.isEmpty()) {
            params.put("tags", "");
        } else {
            // Tags go as indexed keys, e.g. ["a","b"] becomes tags[0]=a and tags[1]=b.
            for (int i = 0; i < tags.size(); i++) {
                params.put("tags[" + i + "]", tags.get(i));
            }
        }
        super.executeRequest(HttpMethod.Post);
    }

    /** Posts the form the edit request built. */
    public void submit() {
        super.executeRequest(HttpMethod.Post);
    }
}
