package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import de.greenrobot.event.EventBus;

/**
 * Role change event built either with a tag or with an extra value; whichever constructor is not
 * used leaves that field null.
 */
public class RoleEvent {

    private String name;
    private TgroupMember.MemberRole role;
    private String tag;

    /**
     * Tag form; extra stays null.
     */
    public RoleEvent(String name, String tag, TgroupMember.MemberRole role) {
        this.name = name;
        this.tag = tag;
        this.role = role;
    }

    public String getExtra() {
        return extra;
    }

    private String extra;

    /**
     * Extra form; tag stays null. The parameter order differs from the tag form, which keeps the
     * two String-String-role overloads distinct.
     */
    public RoleEvent(String name, TgroupMember.MemberRole role, String extra) {

        this.name = name;
        this.role = role;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public TgroupMember.MemberRole getRole() {
        return role;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Posts the tag form of the event.
     */
    public static void post(String name, String tag, TgroupMember.MemberRole role) {
        MethodBeat.i(61960);

        RoleEvent event = new RoleEvent(name, tag, role);
        EventBus.getDefault().post(event);

        MethodBeat.o(61960);
    }

    /**
     * Posts the extra form of the event.
     */
    public static void post(String name, TgroupMember.MemberRole role, String extra) {
        MethodBeat.i(61961);

        RoleEvent event = new RoleEvent(name, role, extra);
        EventBus.getDefault().post(event);

        MethodBeat.o(61961);
    }

    private String tid;
    private String uid;
    private String uids;

    public String getTid() {
        return tid;
    }

    public String getUid() {
        return uid;
    }

    public String getUids() {
        return uids;
    }
}
