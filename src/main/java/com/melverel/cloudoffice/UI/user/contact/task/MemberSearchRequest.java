package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;

/**
 * Member search request; like the member query, both paths parse the body the same way and ignore
 * the code.
 */
public class MemberSearchRequest extends ContactBaseRequest<CardListModel> {

    public MemberSearchRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    protected CardListModel buildMemberSearch(int code, String body) {
        MethodBeat.i(66308);
        CardListModel model = CardListModel.parse(body);
        MethodBeat.o(66308);
        return model;
    }

    /**
     * The failure path uses the same parse as success, so an error shows only through what the
     * body itself contains.
     */
    protected CardListModel createMemberSearch(int code, String body) {
        MethodBeat.i(66309);
        CardListModel model = CardListModel.parse(body);
        MethodBeat.o(66309);
        return model;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(66310);
        String s = getStringFromResIds(R.string.ne);
        MethodBeat.o(66310);
        return s;
    }

    @Override
    protected CardListModel parseResponse(int code, String body) {
        MethodBeat.i(66312);
        CardListModel model = buildMemberSearch(code, body);
        MethodBeat.o(66312);
        return model;
    }

    @Override
    protected CardListModel onFailure(int code, String body) {
        MethodBeat.i(66311);
        CardListModel model = createMemberSearch(code, body);
        MethodBeat.o(66311);
        return model;
    }
}
