package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;

/**
 * Gets the members of a group that hold a given power, as a MemberListModel.
 */
public class PowerGetRequest extends ListPresenter<MemberListModel> {
    @Override
    protected Object parseFailure(int code, String text) {
        MethodBeat.i(73975);
        MemberListModel createResponse = createResponse(code, text);
        MethodBeat.o(73975);
        return createResponse;
    }

    @Override
    protected Object parseSuccess(int code, String text) {
        MethodBeat.i(73976);
        MemberListModel parseModel = parseModel(code, text);
        MethodBeat.o(73976);
        return parseModel;
    }

    public PowerGetRequest(Context context) {
        super(context);
    }

    /**
     * The parsed model is tied to groupId, so groupId must be set before the response arrives.
     */
    protected MemberListModel parseModel(int i, String str) {
        MethodBeat.i(73971);
        MemberListModel memberListModel = (MemberListModel) new MemberListModel(groupId).parse(str);
        MethodBeat.o(73971);
        return memberListModel;
    }

    protected MemberListModel createResponse(int code, String str) {
        MethodBeat.i(73972);
        MemberListModel memberListModel = new MemberListModel(groupId, false, code, str);
        MethodBeat.o(73972);
        return memberListModel;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(73973);
        String buildKey = buildKey(new int[]{R.string.j8});
        MethodBeat.o(73973);
        return buildKey;
    }

    /**
     * Takes the group id first and then the power; groupId is set before the request is sent.
     */
    public void requestWithPower(String str, String str2) {
        MethodBeat.i(73974);
        groupId = str;
        params.put("power", str2);
        // GET sends the parameters that were put before this call.
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(73974);
    }
}
