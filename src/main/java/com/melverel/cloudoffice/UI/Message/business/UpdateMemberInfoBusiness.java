package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.ContentEvent;
import com.melverel.cloudoffice.UI.Message.event2.MemberNameEvent;
import com.melverel.cloudoffice.UI.Message.presenter.DefaultSelectPresenter;

public class UpdateMemberInfoBusiness extends AsyncPresenter{

    private MemberNameEvent params;

    public UpdateMemberInfoBusiness(Context context, MemberNameEvent params) {
        super(context);
        this.params = params;
    }

    /**
     * The returned value is always null; the result reaches callers through ContentEvent.
     */
    protected DefaultSelectPresenter updateMemberInfo() {
        TgroupMember member = TgroupManager.getInstance().findMember(params.getTeamId(), params.getMemberId());
        if (member != null) {
            member.setUserName(params.getUserName());
            member.setSortKey(params.getPinyinFirst());
            member.setHeaderCharacter(params.getPinyinSecond());
            // The pinyin order is updated only when the member has no remark name, because with a
            // remark the order is kept. The user name was already set above.
            if (TextUtils.isEmpty(member.getRemarkName())) {
                member.setPinyinOrder(params.getOrder());
                member.setUserName(params.getUserName());
            }
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(params.getTeamId());
            if (group != null) {
                TgroupStore.getInstance().save(group);
            }
            // The event is posted only when the member was found.
            ContentEvent.post(params.getTeamId());
        }
        return null;
    }

    @Override
    protected Object checkViewAttached() {
        return updateMemberInfo();
    }
}
