package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

/**
 * Recruit notice built from a JSON push; mUserId is never assigned here, so it stays null.
 */
public class NewRecruitEvent {

    public int getCount() {
        return mCount;
    }

    private int mCount;
    private String mGid;
    private String mUserId;
    private boolean mRead;

    public NewRecruitEvent(int count) {
        this.mCount = count;
    }

    public void setGid(String gid) {
        mGid = gid;
    }

    public void setRead(boolean b) {
        mRead = b;
    }

    /**
     * A null json posts nothing. Missing keys fall back to optInt 0, optBoolean false and
     * optString's empty string rather than failing.
     */
    public static void post(JSONObject json) {

        MethodBeat.i(41194);
        if (json == null) {
            MethodBeat.o(41194);
            return;
        }
        int count = json.optInt("count");
        boolean isRead = json.optBoolean("is_read");
        String gid = json.optString("gid");
        NewRecruitEvent recruitEvent = new NewRecruitEvent(count);
        recruitEvent.setGid(gid);
        recruitEvent.setRead(isRead);
        EventBusUtil.post(recruitEvent);
        MethodBeat.o(41194);
    }

    public String getGid() {
        return mGid;
    }

    @Override
    public String toString() {
        MethodBeat.i(41195);
        String s = "NewRecruitEvent{"
                + "mGid='" + mGid + '\''
                + ", mUserId='" + mUserId + '\''
                + ", mCount=" + mCount
                + '}';
        MethodBeat.o(41195);
        return s;
    }
}
