package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;

/**
 * Same endpoint as PowerGetRequest, plus an and_owner flag for the owner.
 */
public class PowerGetWithOwnerRequest extends ListPresenter<MemberListModel> {

    @Override
    protected Object parseFailure(int code, String json) {
        MethodBeat.i(73929);
        MemberListModel createResponse = createResponse(code, json);
        MethodBeat.o(73929);
        return createResponse;
    }

    @Override
    protected Object parseSuccess(int code, String json) {
        MethodBeat.i(73930);
        MemberListModel parseModel = parseModel(code, json);
        MethodBeat.o(73930);
        return parseModel;
    }

    public PowerGetWithOwnerRequest(Context context) {
        super(context);
    }

    /**
     * Uses the groupId that was set in requestWithOwner when this request was started.
     */
    protected MemberListModel parseModel(int i, String str) {
        MethodBeat.i(73925);
        MemberListModel memberListModel = (MemberListModel) new MemberListModel(groupId).parse(str);
        MethodBeat.o(73925);
        return memberListModel;
    }

    protected MemberListModel createResponse(int i, String str) {
        MethodBeat.i(73926);
        MemberListModel memberListModel = new MemberListModel(groupId, false, i, str);
        MethodBeat.o(73926);
        return memberListModel;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73927);
        String buildKey = buildKey(new int[]{R.string.j8});
        MethodBeat.o(73927);
        return buildKey;
    }

    /**
     * The arguments are the group id, the power, and whether to include the owner.
     */
    public void requestWithOwner(String str, String str2, boolean z) {
        MethodBeat.i(73928);
        groupId = str;
        params.put("power", str2);
        // The flag is boxed as a Boolean, so its string form "true" or "false" is what goes into
        // the request.
        params.put("and_owner", Boolean.valueOf(z));
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(73928);
    }
}
