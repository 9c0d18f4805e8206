package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.InviteResponseType;

/**
 * Request task that sends an invite action and yields InviteResponseType.
 */
public class InviteLoader extends ListPresenter {

    /**
     * Set by sendInvite and read when building results, so it must be set before the response
     * arrives.
     */
    private int inviteType;

    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77186);
        InviteResponseType result = buildError(flag, json);
        MethodBeat.o(77186);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77187);
        InviteResponseType result = parseJson(flag, json);
        MethodBeat.o(77187);
        return result;
    }


    public InviteLoader(Context context) {
        super(context);
    }

    protected InviteResponseType parseJson(int flag, String json) {
        MethodBeat.i(77182);
        InviteResponseType result = (InviteResponseType) new InviteResponseType(inviteType).parse(json);
        MethodBeat.o(77182);
        return result;
    }

    protected InviteResponseType buildError(int flag, String json) {
        MethodBeat.i(77183);
        InviteResponseType result = new InviteResponseType(inviteType, false, flag, json);
        MethodBeat.o(77183);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77184);
        String result = buildKey(new int[]{R.string.bgk});
        MethodBeat.o(77184);
        return result;
    }

    /**
     * Order matters: inviteType and groupId are set before executeRequest, since parsing and path
     * building read them.
     */
    public void sendInvite(int inviteType, String cid, String iid) {
        MethodBeat.i(77185);
        this.inviteType = inviteType;
        this.groupId = cid;
        params.put("invite_id", iid);
        // The action name is derived from the type rather than passed in.
        params.put("action", InviteResponseType.toActionName(inviteType));
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(77185);
    }
}
