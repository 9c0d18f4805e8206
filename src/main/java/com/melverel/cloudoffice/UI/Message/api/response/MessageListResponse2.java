package com.melverel.cloudoffice.UI.Message.api.response;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MessageJsonParser;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史记录返回
 */
public class MessageListResponse2 extends DefaultResponse implements com.melverel.cloudoffice.Base.Validatable {
    private String defaultGid;
    private long startTime;
    private long endTime;
    private boolean hasInvalidItem;
    private List<DetailedMessage> messages;
    private LinkSpanBuilder<FlaggedSpannableText> messageStore;

    //聊天
    public MessageListResponse2(String defaultGid) {
        this.defaultGid = defaultGid;

    }

    public MessageListResponse2(int state, String message) {
        MethodBeat.i(53588);
        setState(state == 1);
        setMessage(message);
        hasInvalidItem = false;
        MethodBeat.o(53588);
    }

    /** A failed answer is an invalid result, which the request turns into an error. */
    @Override
    public boolean isFailed() {
        return !isSuccess();
    }

    public List<DetailedMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<DetailedMessage> messages) {
        this.messages = messages;
    }


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    @Override
    protected void parseData(JSONObject jsonMessages) throws JSONException{
        MethodBeat.i(53589);
        JSONArray array = jsonMessages.optJSONArray("list");
        if (array != null && array.length() > 0) {
            List<DetailedMessage> detailedMessages = new ArrayList<>();
            messageStore = new ChatContentBuilder(); //聊天
            // Each array element is assumed to be an object; optJSONObject returns null for a
            // non-object entry, and the next line would then throw.
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                String gid = json.optString("gid");
                if (TextUtils.isEmpty(gid)) {
                    gid = defaultGid;
                }
                // An empty or missing "gid" falls back to the gid passed to the constructor, so a
                // history list for one chat still gets a group id on each message.
                DetailedMessage message = new MessageJsonParser(gid).parse(json);//解析成message
                message.setType(json.optInt("id"));
                message.setStatus(json.optInt("parent_id"));
                message.setTimestamp(json.optInt("add_time"));
                message.setThumbnailUrl(json.optString("contact_id"));
                message.setLocalPath(json.optString("contact_name"));
                message.setDownloadState(json.optInt("from_uid"));
                message.setFromName(json.optString("from_name"));
                message.setExtraInfo(json.optString("face_l"));//头像

                // The builder is reused for every message, so each call here overwrites the
                // previous message's values. The second setPrefix replaces the first.
                messageStore.setPrefix(message.getSenderName())
                        .setSuffix(message.getSenderId())
                        .setKeyword(message.getGroupName())//gid
                        .setPrefix(message.getThumbnailUrl());
                message.setContentSpan(messageStore.build());//SpannableString
                detailedMessages.add(message);

                // One message without content is enough to set hasInvalidItem; the flag is never
                // cleared back to false within a parse.
                if (!MessageUtils.hasContent(message)) {
                    //如果有就不是无效信息
                    hasInvalidItem = true;
                }
            }
            // The messages list is only assigned when "list" is a non-empty array; otherwise
            // getMessages keeps its earlier value, null on a fresh object.
            this.setMessages(detailedMessages);
        }

        if (jsonMessages.has("time_range")) {
            JSONObject json = jsonMessages.optJSONObject("time_range");
            // Both "start" and "end" must be present, or neither time is updated and the previous
            // values remain.
            if (json != null && json.length() > 0 && json.has("start") && json.has("end")) {
                this.setStartTime(json.optLong("start"));
                this.setEndTime(json.optLong("end"));
            }
        }
        MethodBeat.o(53589);
    }

    private boolean invalidItem;
    private java.util.List list;
    private int state;

    public java.util.List getList() {
        return messages;
    }

    public boolean hasInvalidItem() {
        return hasInvalidItem;
    }
}
