package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;

/**
 * Member request whose success and failure paths both parse the body with CardListModel.parse. The
 * code is never looked at, so any failure status must be read from the parsed body.
 */
public class MemberQueryRequest extends ContactBaseRequest<CardListModel> {

    public MemberQueryRequest(Context context, String uid) {
        super(context, uid);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    protected CardListModel buildMemberQuery(int code, String body) {
        MethodBeat.i(66282);
        CardListModel model = CardListModel.parse(body);
        MethodBeat.o(66282);
        return model;
    }

    /**
     * Same as the success path; a non-JSON error body depends on how CardListModel.parse handles
     * it.
     */
    protected CardListModel createMemberQuery(int code, String body) {
        MethodBeat.i(66283);
        CardListModel model = CardListModel.parse(body);
        MethodBeat.o(66283);
        return model;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66284);
        String s = getStringFromResIds(R.string.nc);
        MethodBeat.o(66284);
        return s;
    }

    @Override
    protected CardListModel parseResponse(int code, String body) {
        MethodBeat.i(66286);
        CardListModel model = buildMemberQuery(code, body);
        MethodBeat.o(66286);
        return model;
    }

    @Override
    protected CardListModel onFailure(int code, String body) {
        MethodBeat.i(66285);
        CardListModel model = createMemberQuery(code, body);
        MethodBeat.o(66285);
        return model;
    }
}
