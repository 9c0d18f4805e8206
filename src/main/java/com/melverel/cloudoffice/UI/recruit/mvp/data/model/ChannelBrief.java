package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 招聘系统
 */
public class ChannelBrief extends BaseResponse {

    private int channelId;
    private String groupId;
    private String channelName;

    private void fillFromJson(JSONObject obj) {
        MethodBeat.i(36753);
        if (obj != null) {
            channelId = obj.optInt("id");
            groupId = obj.optString("gid");
            channelName = obj.optString("channel_name");
        }
        MethodBeat.o(36753);
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36754);
        fillFromJson(obj);
        MethodBeat.o(36754);
    }

    /**
     * Array data is ignored; the length() call has no effect.
     */
    @Override
    protected void parseJsonArray(JSONArray arr) {
        MethodBeat.i(36755);
        if (arr != null) {
            arr.length();
        }
        MethodBeat.o(36755);
    }

    public int getChannelId() {
        return channelId;
    }

}
