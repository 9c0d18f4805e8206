package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 招聘系统
 */
public class ChannelList extends BaseResponse {

    private int count;

    private List<Channel> channels;

    public List<Channel> getChannels() {
        MethodBeat.i(36674);
        if (channels == null) {
            channels = new ArrayList<>();
        }
        List<Channel> channels = this.channels;
        MethodBeat.o(36674);
        return channels;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36675);
        if (obj != null) {
            setCount(obj.optInt("count"));
            // A missing or empty "list" keeps the previous channels, and count is still updated.
            if (obj.optJSONArray("list") != null && obj.optJSONArray("list").length() > 0) {
                JSONArray ja = obj.optJSONArray("list");
                List<Channel> list = new ArrayList<>();
                Channel channel;
                for (int i = 0; i < ja.length(); i++) {
                    // A non-object element gives a Channel with default fields, because Channel
                    // skips a null object.
                    channel = new Channel(ja.optJSONObject(i));
                    list.add(channel);
                }
                setChannels(list);
            }
        }
        MethodBeat.o(36675);
    }

    /**
     * Top-level array data is ignored; length() has no effect.
     */
    @Override
    protected void parseJsonArray(JSONArray arr) {
        MethodBeat.i(36676);
        if (arr != null) {
            arr.length();
        }
        MethodBeat.o(36676);
    }
}
