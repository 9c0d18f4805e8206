package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤隐藏的联系人（指定公告除外），再只保留当前 gid 的联系人及招聘入口
 */
public class RecentContactVisibleFilter extends CollapsibleRecentContactBuilder {
    /**
     * Two passes: first drop hidden contacts unless the tid is one of the listed notice ids, then
     * keep only contacts whose gid matches the session uid, or recruit entrance entries.
     */
    @Override
    public List<RecentContact> filter(List<RecentContact> contacts) {
        MethodBeat.i(61892);
        List<RecentContact> temp = new ArrayList<>();
        for (RecentContact contact : contacts) {
            if (!contact.isHide() || RecentContact.isNoticeContactId(contact.getTid())) {
                temp.add(contact);
            }
        }
        List<RecentContact> result = new ArrayList<>();
        for (RecentContact contact : temp) {
            // getGid() is dereferenced, so a contact with a null gid throws here instead of being
            // dropped.
            if (contact.getGid().equals(AccountUtil.getSessionUid()) || contact.getType() == RecentContact.RECRUIT_ENTRANCE) {
                result.add(contact);
            }
        }
        MethodBeat.o(61892);
        return result;
    }

    public RecentContactVisibleFilter(Context context) {
        super(context);
    }
}
