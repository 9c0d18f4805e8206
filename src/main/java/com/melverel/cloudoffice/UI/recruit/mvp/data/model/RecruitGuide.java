package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Guide flag. A missing need_guide reads as 0.
 */
public class RecruitGuide extends BaseResponse {
    private int needGuide;

    public int getNeedGuide() {
        return needGuide;
    }

    public void setNeedGuide(int needGuide) {
        this.needGuide = needGuide;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36818);
        setNeedGuide(jsonObject.optInt("need_guide"));
        MethodBeat.o(36818);
    }

    private int isGuide;

    public int getIsGuide() {
        return isGuide;
    }
}
