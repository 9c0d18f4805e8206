package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class ProfileEvent {
    /**
     * Alias has a setter but no getter, so subscribers cannot read it.
     */
    private String alias;
    private String avatar;
    private String nickname;
    private String remark;
    private boolean selected;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Posts this instance itself, so the fields must be set before calling post, and later changes
     * stay visible to subscribers.
     */
    public void post() {
        MethodBeat.i(61926);
        EventBus.getDefault().post(this);
        MethodBeat.o(61926);
    }
}
