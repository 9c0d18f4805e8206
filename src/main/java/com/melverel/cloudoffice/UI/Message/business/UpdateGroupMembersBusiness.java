package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.GroupInfoEvent2;
import com.melverel.cloudoffice.UI.Message.event2.CompanyEvent;

public class UpdateGroupMembersBusiness extends AsyncPresenter {

    private CompanyEvent params;

    public UpdateGroupMembersBusiness(Context context, CompanyEvent params) {
        super(context);
        this.params = params;
    }

    @Override
    protected Object checkViewAttached() {
        return updateMembers();
    }

    /**
     * Does nothing and posts no event when the uid list is null or empty.
     */
    protected JsonResponse updateMembers() {
        if (params.getUids() != null && params.getUids().size() > 0) {
            for (String uid : params.getUids()) {
                // Uids not found in the cached group are skipped silently.
                TgroupMember member = TgroupManager.getInstance().findMember(params.getTeamId(), uid);
                if (member != null) {
                    member.setCompanyName(params.getCompanyName());
                }
            }
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(params.getTeamId());
            if (group != null) {
                // The group is saved once after all member updates, so the store holds every
                // company name.
                TgroupStore.getInstance().save(group);
            }
            GroupInfoEvent2.post(params.getTeamId(), params.getCompanyName(), params.getUids());
        }
        return null;
    }
}
