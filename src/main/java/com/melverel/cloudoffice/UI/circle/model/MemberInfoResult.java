package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;

import org.json.JSONObject;

/**
 * Reads a member's details from the "data" object. Flags count as true only when the value is 1,
 * so a missing key reads as false.
 */
public class MemberInfoResult extends ListResponse {
    boolean manager;
    ResumeModel member;

    public MemberInfoResult() {
    }

    @Override
    protected void parseObject(JSONObject jsonObject) {
        MethodBeat.i(87772);
        manager = jsonObject.optInt("is_manager") == 1;
        // A new member object is made on every parse, so stale values from an earlier response
        // never remain.
        member = new ResumeModel();
        member.setBlocked(jsonObject.optInt("block") == 1);
        member.setStar(jsonObject.optInt("star") == 1);
        member.setTid(jsonObject.optString("tid"));
        member.setPosition(jsonObject.optString("position"));
        member.setQid(jsonObject.optString("qid"));
        member.setIcon(jsonObject.optString("avatar"));
        member.setJianliId(jsonObject.optString("jianli_id"));
        member.setJianliTitle(jsonObject.optString("jianli_title"));
        MethodBeat.o(87772);
    }

    public boolean isManager() {
        return manager;
    }

    public ResumeModel getMember() {
        return member;
    }
}
