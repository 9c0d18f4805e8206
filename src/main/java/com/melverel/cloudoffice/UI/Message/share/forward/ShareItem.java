package com.melverel.cloudoffice.UI.Message.share.forward;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;

import java.io.Serializable;

/**
 * A target of a share or forward: one contact (a single chat) or one group chat, with the
 * organization (gid) it belongs to.
 */
public class ShareItem implements Serializable {

    private String gid;
    private String id;
    private String name;
    private String face;
    private boolean group;

    public ShareItem(String gid, String id, String name, String face, boolean group) {
        this.gid = gid;
        this.id = id;
        this.name = name;
        this.face = face;
        this.group = group;
    }

    public ShareItem(CloudContact contact) {
        this(contact.getGid(), contact.getUserId(), contact.getUserName(), contact.getFullFaceUrl(), false);
    }

    public ShareItem(ContactGroup group) {
        this(group.gid, group.id, group.name, group.face, true);
    }

    /**
     * A contact or a group chat picked in a choice list.
     */
    public ShareItem(Object model) {
        if (model instanceof CloudContact) {
            CloudContact contact = (CloudContact) model;
            gid = contact.getGid();
            id = contact.getUserId();
            name = contact.getUserName();
            face = contact.getFullFaceUrl();
        } else if (model instanceof ContactGroup) {
            ContactGroup g = (ContactGroup) model;
            gid = g.gid;
            id = g.id;
            name = g.name;
            face = g.face;
            group = true;
        } else {
            throw new IllegalArgumentException("not a share target: " + model);
        }
    }

    /**
     * The user id of the contact, or the id of the group chat.
     */
    public String getId() {
        return id;
    }

    /**
     * The id of the chat the share goes to; the same as getId.
     */
    public String getChatId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public boolean isGroup() {
        return group;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShareItem)) return false;
        ShareItem other = (ShareItem) o;
        return group == other.group && (id == null ? other.id == null : id.equals(other.id))
                && (gid == null ? other.gid == null : gid.equals(other.gid));
    }

    @Override
    public int hashCode() {
        return ((gid == null ? 0 : gid.hashCode()) * 31 + (id == null ? 0 : id.hashCode())) * 2 + (group ? 1 : 0);
    }
}
