package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

import de.greenrobot.event.EventBus;

/**
 * Description: 联系人群组改变
 */
public class ContactGroupSelectedEvent {
    public ContactInfo group;
    public boolean forced;

    /**
     * 判断是否是当前组
     *
     * @param gid：群id
     */
    public boolean matchesGid(String gid) {
        MethodBeat.i(66481);
        // A null gid falls back to the current user's code, so a null argument matches the current
        // user's own group.
        gid = gid == null ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid;
        // Always false when no group is set, whatever gid is given.
        boolean matched = group != null && gid.equals(group.gid);
        MethodBeat.o(66481);
        return matched;
    }

    public String getFaceUrl() {
        return group != null ? group.faceUrl : null;
    }

    public String getUserName() {
        return group != null ? group.userName : null;
    }

    /**
     * Returns -1 when no group is set. Getters return null or empty strings in that case instead
     * of throwing.
     */
    public int getGender() {
        return group != null ? group.gender : -1;
    }

    public String getCateName() {
        return group != null ? group.cateName : null;
    }

    /**
     * Unlike getCateName, this returns an empty string rather than null when there is no group.
     */
    public String getCateId() {
        return group != null ? group.cateId : "";
    }

    public String getUserId() {
        return group != null ? group.userId : "";
    }


    public static void post(ContactInfo group) {
        MethodBeat.i(66479);
        ContactGroupSelectedEvent event = new ContactGroupSelectedEvent();
        event.group = group;
        EventBus.getDefault().post(event);
        MethodBeat.o(66479);
    }

    /**
     * 强制执行
     */
    public static void postForced(ContactInfo group, boolean gidChanged) {
        MethodBeat.i(66480);
        ContactGroupSelectedEvent event = new ContactGroupSelectedEvent();
        event.forced = true;
        event.group = group;
        EventBus.getDefault().post(event);
        MethodBeat.o(66480);
    }
}
