package com.melverel.cloudoffice.UI.Message.builder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选未读联系人
 */
public class UnreadRecentFilter extends RecentContactQuery {

    /**
     * When no list filter is set (filter type 0) the shared contacts list itself is returned, not a
     * copy, so callers that change it change the source.
     */
    @Override
    public List<RecentContact> load() {
        MethodBeat.i(61893);
        if (SettingManager.getInstance().getChatSettings().getFilterType() != 0) {
            List<RecentContact> unread = new ArrayList<>();
            for (RecentContact contact : contacts) {
                // Only a positive unread count counts; zero or negative is left out.
                if (contact.getUnread() > 0) {
                    unread.add(contact);
                }
            }
            MethodBeat.o(61893);
            return unread;
        } else {
            List<RecentContact> all = contacts;
            MethodBeat.o(61893);
            return all;
        }
    }

}
