package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import de.greenrobot.event.EventBus;

/**
 * Carries a selected member with a display name; avatarUrl is stored but has no getter.
 */
public class MemberSelectEvent {

    public TgroupMember getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    private TgroupMember member;
    private String name;
    private String avatarUrl;

    public MemberSelectEvent(TgroupMember member, String name, String avatarUrl) {
        this.member = member;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public static void post(final MemberSelectEvent event) {
        MethodBeat.i(61902);

        // A null event is dropped without posting, and the trace exit still runs before returning.
        if (event == null) {
            MethodBeat.o(61902);
            return;
        }
        EventBus.getDefault().post(event);

        MethodBeat.o(61902);
    }
}
