package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 招聘系统
 */
public class Channel extends BaseResponse {

    private int channelId;
    private String groupId;
    private String createUid;
    private String channelName;
    private boolean selected;
    private long createTime;
    private long updateTime;

    public Channel(JSONObject obj) {
        MethodBeat.i(36766);
        fillFromJson(obj);
        MethodBeat.o(36766);
    }

    public Channel() {
    }

    public Channel(String channelName, int channelId) {
        this.channelName = channelName;
        this.channelId = channelId;
    }

    private void fillFromJson(JSONObject obj) {
        MethodBeat.i(36767);
        // Null leaves all fields at defaults: id 0 and null strings.
        if (obj != null) {
            setChannelId(obj.optInt("id"));
            groupId = obj.optString("gid");
            createUid = obj.optString("create_uid");
            setChannelName(obj.optString("channel_name"));
            // The create and update times are stored only as raw longs; no unit conversion happens
            // here.
            createTime = obj.optLong("create_time");
            updateTime = obj.optLong("update_time");
        }
        MethodBeat.o(36767);
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36768);
        fillFromJson(obj);
        MethodBeat.o(36768);
    }

    /**
     * Array data is ignored; the length() call has no effect.
     */
    @Override
    protected void parseJsonArray(JSONArray arr) {
        MethodBeat.i(36769);
        if (arr != null) {
            arr.length();
        }
        MethodBeat.o(36769);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
