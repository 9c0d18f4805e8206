package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * 类说明:语音会议推送事件
 */
public class UpdateTgroupVoiceChatPushEvent {
    private String tgroupId;
    private boolean voiceChat;

    public String getTgroupId() {
        return tgroupId;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public boolean isVoiceChat() {
        return voiceChat;
    }

    public void setVoiceChat(boolean voiceChat) {
        this.voiceChat = voiceChat;
    }

    private String gid;
    private boolean voiceChatEnabled;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setVoiceChatEnabled(boolean voiceChatEnabled) {
        this.voiceChatEnabled = voiceChatEnabled;
    }
}
