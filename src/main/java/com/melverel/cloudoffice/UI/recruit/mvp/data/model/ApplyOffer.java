package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 招聘系统 - 申请职位
 */
public class ApplyOffer extends BaseResponse {

    private int applyId;

    private int offerId;

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36815);
        // An empty data object leaves both ids at their previous values, 0 on a fresh instance.
        if (obj != null && obj.length() > 0) {
            setApplyId(obj.optInt("apply_id"));
            setOfferId(obj.optInt("offer_id"));
        }
        MethodBeat.o(36815);
    }
}
