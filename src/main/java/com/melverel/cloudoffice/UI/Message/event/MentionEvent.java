package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.entity.MemberContact;

import de.greenrobot.event.EventBus;

public class MentionEvent {
    private MemberContact mention;

    public MemberContact getMention() {
        return mention;
    }

    public void setMention(MemberContact mention2) {
        this.mention = mention2;
    }

    /**
     * A null mention is posted unchanged; subscribers must check getMention for null.
     */
    public static void post(MemberContact mention) {
        MethodBeat.i(62004);
        MentionEvent event=new MentionEvent();
        event.setMention(mention);
        EventBus.getDefault().post(event);
        MethodBeat.o(62004);
    }

}
