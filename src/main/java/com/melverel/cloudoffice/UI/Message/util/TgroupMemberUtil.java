package com.melverel.cloudoffice.UI.Message.util;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.entity.TgroupRole;

/**
 * The tgroup member util of the chat part.
 */
public class TgroupMemberUtil {

    public TgroupMemberUtil() {
    }

    /**
     * Gives the member with this user id the role in the locally kept group and saves the group
     * again (on its own thread, like the other local group updates).
     */
    public static void updateMemberRole(final String groupId, final TgroupRole.Type type, final String userId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Tgroup group = TgroupHelper.getInstance().findGroupById(groupId);
                if (group == null || group.getMembers() == null) {
                    return;
                }
                for (TgroupMember member : group.getMembers()) {
                    if (userId != null && userId.equals(member.getUserId())) {
                        member.setRole(type.getCode());
                        group.getMemberMap().put(member.getMemberId(), member.getRole());
                        break;
                    }
                }
                TgroupDao.getInstance().saveTgroup(YYWCloudOfficeApplication.getContext(), group);
            }
        }).start();
    }
}
