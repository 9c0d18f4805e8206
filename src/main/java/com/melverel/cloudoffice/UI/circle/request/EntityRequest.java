package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Fetches group info; the route comes from a string resource.
 */
public class EntityRequest extends BaseCircleRequest {
    public EntityRequest(Context context) {
        super(context);
    }

    protected GroupInfo parseEntity(int i, String s) {
        MethodBeat.i(87951);
        GroupInfo groupInfo = new GroupInfo();
        try {
            // An empty body skips parsing and yields a blank GroupInfo.
            if (!TextUtils.isEmpty(s)) {
                groupInfo = GroupInfo.parseGroupInfo(s);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        MethodBeat.o(87951);
        return groupInfo;
    }

    protected GroupInfo buildEntity(int i, String s) {
        MethodBeat.i(87952);
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setMessage(s);
        groupInfo.setCode(i);
        MethodBeat.o(87952);
        return groupInfo;
    }

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(87954);
        GroupInfo groupInfo = buildEntity(i, s);
        MethodBeat.o(87954);
        return groupInfo;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(87955);
        GroupInfo groupInfo = parseEntity(i, s);
        MethodBeat.o(87955);
        return groupInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(87953);
        String path = buildPathFromIds(new int[]{R.string.ban});
        MethodBeat.o(87953);
        return path;
    }
}
