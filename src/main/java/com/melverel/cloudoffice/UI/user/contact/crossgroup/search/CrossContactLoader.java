package com.melverel.cloudoffice.UI.user.contact.crossgroup.search;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.events.ContactDispatchTask;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactBaseRequest;

/**
 * 获取跨群联系人数据
 */


public class CrossContactLoader extends ContactBaseRequest {

    public CrossContactLoader(Context context, String signature) {
        super(context, signature);
    }

    @Override
    public Object parseResponse(int site, String content) {
        MethodBeat.i(64762);
        CrossGroupMemberList list = CrossGroupMemberList.fromJson(content);
        ContactDispatchTask.dispatch(list, getView());
        MethodBeat.o(64762);
        return null;
    }

    @Override
    public void onFailure(int code, String errorMessage) {
        MethodBeat.i(64763);
        CrossGroupMemberList sortList = new CrossGroupMemberList();
        sortList.setState(false);
        ContactDispatchTask.dispatch(sortList, getView());
        MethodBeat.o(64763);
    }

    @Override
    public String detach() {
        MethodBeat.i(64764);
        String s = buildPathFromIds(R.string.hf);
        MethodBeat.o(64764);
        return s;
    }

    /**
     * @param userId 取回显的用户id
     * @param cal_id 日历（群）的id
     */
    public void requestByIds(String userId, String cal_id) {
        // Both ids are added as query parameters before the GET is executed.
        MethodBeat.i(64765);
        putParam("user_id", userId);
        putParam("cal_id", cal_id);
        execute(HttpMethod.Get);
        MethodBeat.o(64765);
    }
}
