package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

/**
 * Request wrapper that toggles whether members may add others to a group, and on success mirrors
 * the new setting into the cached group.
 */
public class GroupAddSwitchBusiness extends TgroupBaseBusiness<EmptyResponse> {
    private String groupId33;

    /**
     * Builds a result that always reports failure, carrying the given code and text.
     */
    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57038);
        EmptyResponse newResult = newResult(i, str);
        MethodBeat.o(57038);
        return newResult;
    }

    /**
     * Routes the server body to parseGroupResult so the local group is updated only after the
     * server accepts the change.
     */
    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57039);
        EmptyResponse parseGroupResult = parseGroupResult(i, str);
        MethodBeat.o(57039);
        return parseGroupResult;
    }

    public GroupAddSwitchBusiness(RequestParams requestParams, Context context, String str) {
        super(requestParams, context);
        this.groupId33 = str;
    }

    protected EmptyResponse parseGroupResult(int i, String str) {
        MethodBeat.i(57035);
        EmptyResponse emptyResponse = (EmptyResponse) new EmptyResponse().parse(str);
        // The cache is touched only when the server reports success and the request actually
        // carried "open_add"; otherwise the local flag is left as it was.
        if (emptyResponse.isSuccess() && this.params.has("open_add")) {
            boolean z = true;
            // Only the value 1 turns the flag on; any other number turns it off. A non-numeric
            // value throws NumberFormatException here.
            if (Integer.parseInt(this.params.get("open_add").toString()) != 1) {
                z = false;
            }
            Tgroup tgroupByTid = TgroupManager.getInstance().getTgroupByTid(this.groupId33);
            // A group that is not loaded in memory is skipped, so nothing is saved to the store
            // for it.
            if (tgroupByTid != null) {
                tgroupByTid.setOpenAddMember(z);
                TgroupStore.getInstance().save(tgroupByTid);
            }
        }
        MethodBeat.o(57035);
        return emptyResponse;
    }

    protected EmptyResponse newResult(int i, String str) {
        MethodBeat.i(57036);
        EmptyResponse emptyResponse = new EmptyResponse(false, i, str);
        MethodBeat.o(57036);
        return emptyResponse;
    }

    @Override
    public String detach() {
        MethodBeat.i(57037);
        String buildKey = buildKey(new int[]{R.string.qd});
        MethodBeat.o(57037);
        return buildKey;
    }

}
