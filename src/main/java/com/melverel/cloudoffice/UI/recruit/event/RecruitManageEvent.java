package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

/**
 * Built from a JSON payload and posted to EventBus.
 */
public class RecruitManageEvent {

    private String gid;
    private String userId;

    public RecruitManageEvent(String gid, String userId) {
        this.gid = gid;
        this.userId = userId;
    }

    public static void postFromJson(JSONObject json) {
        MethodBeat.i(41161);
        // optString returns an empty string rather than null when a key is missing, so gid and
        // userId are never null here.
        String gid = json.optString("gid");
        String userId = json.optString("user_id");
        RecruitManageEvent event = new RecruitManageEvent(gid, userId);
        // Posting a missing key gives empty ids, not a failure.
        EventBusUtil.post(event);
        MethodBeat.o(41161);
    }

    public String getGid() {
        return gid;
    }

    @Override
    public String toString() {
        // Only the gid and user id are shown, each wrapped in single quotes.
        MethodBeat.i(41162);
        String result = "RecruitManageEvent{" +
                "mGid='" + gid + '\'' +
                ", mUserId='" + userId + '\'' +
                '}';
        MethodBeat.o(41162);
        return result;
    }
}
