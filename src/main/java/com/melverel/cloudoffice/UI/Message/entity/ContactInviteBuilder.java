package com.melverel.cloudoffice.UI.Message.entity;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;

public class ContactInviteBuilder {
    private Context context;
    private String userId;
    private String groupId;
    private String userName;
    private boolean inGroup;

    public ContactInviteBuilder(Context context) {
        this.context = context;
    }

    public ContactInviteBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ContactInviteBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public ContactInviteBuilder setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public ContactInviteBuilder setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
        return this;
    }

    /**
     * Copies ids from a group and member. For a cross group the member's uid and the group's tid
     * are used; otherwise the group's gid becomes the user id and groupId keeps whatever was set
     * before.
     */
    public ContactInviteBuilder fillFromGroup(Tgroup group, TgroupMember member) {
        MethodBeat.i(56677);

        inGroup = group.isCross();
        if (inGroup) {
            userId = member.getUid();
            groupId = group.getTid();
        } else {
            userId = group.getGid();
        }
        // The user name is taken from the member in both branches, so member must not be null.
        userName = member.getUserName();

        MethodBeat.o(56677);
        return this;
    }

    /**
     * Opens the detail page, tagging the origin as "grp" with the tid when inGroup is set, else as
     * "com"; groupId is passed through even in the "com" case.
     */
    public void sendInvite() {
        MethodBeat.i(56678);

        ContactEntity contactEntity = new ContactEntity();
        if (inGroup) {
            contactEntity.putExtra("from","grp");
            contactEntity.putExtra("tid",groupId);
        } else {
            contactEntity.putExtra("from","com");
        }
        // The own card opens as the personal page, any other as a contact's detail.
        CloudContactHelper.openContactDetailOrFetch(context, groupId, userId, contactEntity,
                android.text.TextUtils.equals(userId, com.melverel.cloudoffice.Util.AccountUtil.getCurrentUid()));

        MethodBeat.o(56678);
    }
}
