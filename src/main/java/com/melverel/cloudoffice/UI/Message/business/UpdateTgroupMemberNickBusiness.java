package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.MemberNicknameEvent;

/**
 * Updates a member's nickname in the local cache only. prepareRequest returns null after the
 * change.
 */
public class UpdateTgroupMemberNickBusiness extends ValuePresenter {

    private String tgroupId;
    private String userId;
    private String nickname;

    public UpdateTgroupMemberNickBusiness(Context context, String groupId, String userId, String nickname) {
        super(context);
        this.tgroupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    protected Object checkViewAttached() {

        TgroupMember member = TgroupManager.getInstance().findMember(tgroupId, userId);
        // For an unknown member, nothing is saved and no event is posted.
        if (member != null) {
            member.setNickname(nickname);

            final Tgroup group = TgroupManager.getInstance().getTgroupByTid(tgroupId);
            if (group != null) {
                // The whole tgroup is saved because the member lives inside it.
                TgroupStore.getInstance().save(group);
            }

            MemberNicknameEvent.post(tgroupId,userId,nickname);
        }
        return null;
    }
}
