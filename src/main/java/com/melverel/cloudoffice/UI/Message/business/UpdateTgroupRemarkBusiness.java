package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.StringPairResult;

public class UpdateTgroupRemarkBusiness extends TgroupBaseBusiness<StringPairResult> {

    private String remark;
    private String tgroupId;
    private String memberId;

    public UpdateTgroupRemarkBusiness(RequestParams params, Context context, String groupId, String remark, String tgroupId, String memberId) {
        super(params, context, groupId);
        this.remark = remark;
        this.tgroupId = tgroupId;
        this.memberId = memberId;
    }

    @Override
    protected StringPairResult buildSuccessResult(int statusCode, String responseString) {
        // The result always carries the remark and memberId, even when the tgroup is not cached
        // and nothing local changes.
        final StringPairResult result = new StringPairResult();
        result.parse(responseString);
        result.setRemark(remark);
        result.setMemberId(memberId);
        final Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(tgroupId);
        if (tgroup != null) {
            // When memberId is set, the remark belongs to that member. When it is empty, it is the
            // tgroup's own remark.
            if (!TextUtils.isEmpty(memberId)) {
                TgroupMember tgroupMember = TgroupManager.getInstance().findMember(tgroupId, memberId);
                if (tgroupMember != null) {
                    tgroupMember.setRemark(remark);
                }
            } else {
                tgroup.setRemark(remark);
            }
            // The change is written to both the manager and the store, so they stay in step.
            TgroupManager.getInstance().saveTgroup(tgroup);
            TgroupStore.getInstance().save(tgroup);
        }
        return result;
    }

    @Override
    protected StringPairResult buildFailureResult(int statusCode, String responseString) {
        return new StringPairResult(false, statusCode, responseString);
    }

    @Override
    public String detach() {
        return formatTitle(getView(), R.string.rl);
    }

    private String view;

    public String getView() {
        return view;
    }
}
