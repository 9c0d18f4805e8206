package com.melverel.cloudoffice.UI.Message.builder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.event.GroupForbidEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选未读联系人，且增加额外联系人的过滤
 */
public class UnreadWithExtraFilter extends RecentContactQuery {

    private GroupForbidEvent currentUser;
    protected List<RecentContact> extraContacts;

    /**
     * Unread contacts come first, then extra contacts not already present, in their given order.
     */
    @Override
    public List<RecentContact> load() {
        MethodBeat.i(61840);
        if (SettingManager.getInstance().getChatSettings().getFilterType() == 0) {
            List<RecentContact> all = contacts;
            MethodBeat.o(61840);
            return all;
        }
        List<RecentContact> unread = new ArrayList<>();
        for (RecentContact contact : contacts) {
            // A read contact is still kept when it belongs to the current user's gid and that user
            // is not forbidden.
            if (contact.getUnread() > 0 || (currentUser != null && contact.getGid().equals(currentUser.getGid()) && !currentUser.isForbidden())) {
                unread.add(contact);
            }
        }
        List<RecentContact> extra = new ArrayList<>();
        if (extraContacts != null) {
            for (RecentContact contact : extraContacts) {
                // contains() uses RecentContact.equals, so the duplicate check is by tid, not by
                // identity.
                if (!unread.contains(contact)) {
                    extra.add(contact);
                }
            }
        }
        unread.addAll(extra);
        MethodBeat.o(61840);
        return unread;
    }

    public UnreadWithExtraFilter setExtraContacts(List<RecentContact> extraContacts) {
        this.extraContacts = extraContacts;
        return this;
    }

    public UnreadWithExtraFilter setCurrentUser(GroupForbidEvent currentUser) {
        this.currentUser = currentUser;
        return this;
    }

    private List<RecentContact> cachedContacts;

    public UnreadWithExtraFilter setCachedContacts(List<RecentContact> cachedContacts) {
        this.cachedContacts = cachedContacts;
        return this;
    }

    private GroupForbidEvent forbidEvent;

    public UnreadWithExtraFilter setForbidEvent(GroupForbidEvent forbidEvent) {
        this.forbidEvent = forbidEvent;
        return this;
    }
}
